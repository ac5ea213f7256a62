/*
 * Hosts the intern registration screen: setupView wires the toolbar back action, the date-of-birth
 * and register clicks, the saved phone number and the medical-college suggestions. Its view model
 * and binding are reachable from the observers and listeners in this package, which use them to
 * start the profile request and update views.
 */
package app.fenvedor

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.InternRegFragmentBinding
import base.BaseBindingFragment
import prefs.SharedPrefHelper
import ui.ToolbarUtils
import javax.inject.Inject
import login.ActionClickHandler
import login.ViewClickDispatcher
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featauth.AuthApilViewModel

class InternRegFragment : BaseBindingFragment<InternRegFragmentBinding>() {

    /**
     * Scoped to this fragment by viewModels, so every observer reading fragment.viewModel gets the
     * same instance.
     */
    val viewModel by viewModels<AuthApilViewModel>()

    /**
     * Must be injected before setupView runs, because setupView reads the stored phone number from
     * it.
     */
    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    override fun createBinding(): InternRegFragmentBinding {
        return InternRegFragmentBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        val binding = binding!!
        ToolbarUtils.setTitle(binding.topAppBarL.topAppBar, "")
        binding.topAppBarL.topAppBar.setNavigationOnClickListener(ClickDispatcher(this, ClickDispatcher.BACK_AFTER_REG_SUCCESS))
        binding.phoneNumberTv.text = sharedPrefHelper.getString("phone")

        binding.dobTv.setOnClickListener(
            ViewClickDispatcher(
                this,
                1,
            ),
        )

        // Suggestions come from the medical_college_name string array, each shown with the
        // single_item_list layout.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.single_item_list,
            resources.getStringArray(R.array.medical_college_name),
        )
        binding.medicalCollegeAT.setAdapter(adapter)

        binding.registerBtn.setOnClickListener(
            ActionClickHandler(
                this,
                2,
            ),
        )
    }

    companion object {
        const val requestCode = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
