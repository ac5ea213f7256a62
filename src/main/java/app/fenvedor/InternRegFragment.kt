package app.fenvedor

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.InternRegFragmentBinding
import app.prefs.SharedPrefHelper
import ui.ToolbarUtils
import javax.inject.Inject
import login.ActionClickHandler
import login.ViewClickDispatcher
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featauth.AuthApilViewModel

class InternRegFragment : BaseBindingFragment() {

    val viewModel by viewModels<AuthApilViewModel>()
    val binding get() = _binding!! as InternRegFragmentBinding

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    override fun createBinding(): ViewBinding {
        return InternRegFragmentBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        ToolbarUtils.setTitle(binding.topAppBarL.topAppBar, "")
        binding.topAppBarL.topAppBar.setNavigationOnClickListener(ClickDispatcher(this, 0))
        binding.phoneNumberTv.text = sharedPrefHelper.get("phone")

        binding.dobTv.setOnClickListener(
            ViewClickDispatcher(
                this,
                1,
            ),
        )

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
