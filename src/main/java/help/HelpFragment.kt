package help

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.WebViewFragmentBinding
import o1.a_2
import app.api.AboutSectionCall
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.help.HelpFragmentViewModel
import ui.setToolbarTitle

class HelpFragment : BaseHelpFragment() {
    private val viewModel by viewModels<HelpFragmentViewModel>()

    /**
     * Throws if _binding is null, so use it only while the view exists.
     */
    internal val binding: WebViewFragmentBinding
        get() = _binding!! as WebViewFragmentBinding

    override fun createBinding(): a_2 {
        return WebViewFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.topAppBarL.topAppBar.setToolbarTitle(getString(R.string.help))
        binding.topAppBarL.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // A new call is made each time the view is created. Results go to HelpContentObserver,
        // scoped to this fragment's lifecycle.
        AboutSectionCall(viewModel.repository).liveData.observe(this, HelpContentObserver(this))
    }

}
