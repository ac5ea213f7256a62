/*
 * Sets up the doctor registration screen and hands its listeners and observers a reference to
 * itself. Those classes read and write this fragment's binding, viewModel and sharedPrefHelper
 * directly. Loss of focus on the ID field starts the name lookup, and the registration observers
 * chain their server calls through viewModel.
 */
package app.fenvedor

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import app.clicks.BackClickListener
import app.clicks.RegistrationClickListener
import app.binding.DoctorRegFragmentBinding
import base.BaseBindingFragment
import javax.inject.Inject
import login.ActionClickHandler
import prefs.SharedPrefHelper
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featauth.AuthApilViewModel
import ui.ToolbarUtils

class DoctorRegistrationFragment : BaseBindingFragment<DoctorRegFragmentBinding>() {


    @Inject lateinit var sharedPrefHelper: SharedPrefHelper
    val viewModel: AuthApilViewModel by viewModels()

    companion object {
        // The doctor ID must be longer than this many characters before a lookup starts.
        const val defaultValue = 0
    }

    override fun setupView(savedInstanceState: Bundle?) {
        val binding = binding!!
        ToolbarUtils.setTitle(binding.topAppBarL.topAppBar, "")
        binding.topAppBarL.topAppBar.setNavigationOnClickListener(ActionClickHandler(this, 1))
        // With no key listener, fullNameEt cannot be typed into; only the lookup fills it, and
        // losing focus clears it.
        binding.fullNameEt.setKeyListener(null)
        // PasswordSubmitObserver reads the same "phone" key when it requests a token.
        binding.phoneNumberTv.text = sharedPrefHelper.getString("phone")
        binding.doctorIdEt.onFocusChangeListener = DoctorIdFocusListener(this)
        binding.dobTv.setOnClickListener(BackClickListener(this, 1))
        // The entries of the specialist dropdown come from a string array, shown one per row with
        // the single_item_list layout.
        val array = resources.getStringArray(R.array.specialist)
        val adapter = ArrayAdapter(requireContext(), R.layout.single_item_list, array)
        binding.specialistAT.setAdapter(adapter)
        binding.registerBtn.setOnClickListener(RegistrationClickListener(this, 1))
    }

    override fun createBinding () = DoctorRegFragmentBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
