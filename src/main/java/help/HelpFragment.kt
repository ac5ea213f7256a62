/*
 * Shows the help page: it titles the toolbar, sends the navigation button to back handling, and
 * observes the about-section call with HelpContentObserver, which renders its content into the web
 * view.
 */
package help

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.WebViewFragmentBinding
import androidx.viewbinding.ViewBinding as a_2
import base.BaseBindingFragment
import app.api.AboutSectionCall
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.help.HelpFragmentViewModel
import ui.setToolbarTitle

class HelpFragment : BaseBindingFragment<a_2>() {
    private val viewModel by viewModels<HelpFragmentViewModel>()

    override fun createBinding(): a_2 {
        return WebViewFragmentBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // createBinding returns a WebViewFragmentBinding typed only as a_2, so this cast holds.
        val binding = binding as WebViewFragmentBinding
        binding.topAppBarL.topAppBar.setToolbarTitle(getString(R.string.help))
        binding.topAppBarL.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        AboutSectionCall(viewModel.commonRepository).liveData.observe(this, HelpContentObserver(this))
    }

}
