/*
 * Shows the about content in a WebView layout: createBinding inflates WebViewFragmentBinding, and
 * setupView sets the toolbar title, sends the navigation icon to the activity's back handling, and
 * observes an AboutContentCall's liveData through a HelpContentObserver.
 */
package about

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.api.AboutContentCall
import app.binding.WebViewFragmentBinding
import base.BaseBindingFragment
import help.HelpContentObserver
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.about.AboutFragmentViewModel
import ui.setToolbarTitle

/** The about page (/api/v2/about-page) in a WebView, as HelpFragment shows the help page. */
class AboutFragment : BaseBindingFragment<ViewBinding>() {
    private val viewModel by viewModels<AboutFragmentViewModel>()

    override fun createBinding(): ViewBinding {
        return WebViewFragmentBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The cast holds because createBinding returns a WebViewFragmentBinding; changing that
        // return type makes it throw.
        val binding = binding as WebViewFragmentBinding
        binding.topAppBarL.topAppBar.setToolbarTitle(getString(R.string.about))
        binding.topAppBarL.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        AboutContentCall(viewModel.commonRepository).liveData.observe(this, HelpContentObserver(this))
    }
}
