package app.profile

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import m0.t_2

import app.base.BaseFragment
import app.common.CommonViewModel
import app.prefs.SharedPrefHelper
import ui.ToolbarUtils
import extensions.ViewUtils

import tech.gartaro.medinc.R
import tech.gartaro.medinc.databinding.FragmentProfileUpdateBinding
import tech.gartaro.medinc.featcommon.profileupdate.ProfileUpdateViewModel

@AndroidEntryPoint
class ProfileUpdateFragment :
    BaseFragment<FragmentProfileUpdateBinding>() {
    private val viewModel: ProfileUpdateViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     * viewModel above is scoped to this fragment only.
     */
    val sharedViewModel: CommonViewModel by activityViewModels()

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    @Inject
    lateinit var userIdArg: String
    private var avatarFile: File? = null
    /**
     * registerForActivityResult must run before the fragment is created, so it is done in a
     * property initializer. A null uri (picker cancelled) leaves the current image unchanged.
     */
    val avatarPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.GetContent(),
            ActivityResultCallback { uri: Uri? -> uri?.let { binding.profileIv.setImageURI(it) } })

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.topAppBarL.topAppBar.run {
            ToolbarUtils.setupToolbar(this, getString(R.string.profile))

            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // This user type gets no verification status or QR button. All other types get a status
        // from accountStatus first, then underZoneId.
        if ((sharedPrefHelper.getString("userType") != "incepta")) {
            // Checked before underZoneId, so a pending account shows as inactive even when a zone
            // id is stored.
            if (sharedPrefHelper.getString("accountStatus") == "pending") {
                binding.verificationStatusBtn.run {
                    text = getString(R.string.account_inactive)
                }
                binding.verificationStatusTv.run {
                    text = getString(R.string.contact_incepta_mr)
                }
            } else if (sharedPrefHelper.getString("underZoneId").isNotEmpty()) {
                binding.verificationStatusBtn.run {
                    text = getString(R.string.account_verified)
                    // Only the verified state gets the green tint. The other states keep the
                    // layout's default colour.
                    t_2.w(this, ColorStateList.valueOf(Color.parseColor("#1da822")))
                }
                binding.verificationStatusTv.run {
                    visibility = View.GONE
                }
            } else {
                binding.verificationStatusBtn.run {
                    text = getString(R.string.account_not_verified)
                }
                binding.verificationStatusTv.run {
                    text = getString(R.string.contact_incepta_mr)
                }
            }
        } else {
            binding.verificationStatusBtn.run {
                visibility = View.GONE
            }
            binding.displayQrBtn.run {
                visibility = View.GONE
            }
            binding.verificationStatusTv.run {
                visibility = View.GONE
            }
        }
        val districtAdapter = ArrayAdapter(
            requireContext(),
            R.layout.single_item_list,
            resources.getStringArray(R.array.bd_district)
        )
        binding.districtAt.setAdapter(districtAdapter)
        val divisionAdapter = ArrayAdapter(
            requireContext(),
            R.layout.single_item_list,
            resources.getStringArray(R.array.bd_divisions)
        )
        binding.divisionAt.setAdapter(divisionAdapter)
        val specialistAdapter = ArrayAdapter(
            requireContext(),
            R.layout.single_item_list,
            resources.getStringArray(R.array.specialist)
        )
        binding.specialistAt.setAdapter(specialistAdapter)
        val medicalCollegeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.single_item_list,
            resources.getStringArray(R.array.medical_college_name)
        )
        binding.medicalCollegeAt.setAdapter(medicalCollegeAdapter)
        // Each user type locks a different set of fields. Any other or missing type leaves every
        // field editable.
        when (sharedPrefHelper.getString("userType")) {
            "doctor" -> {
                ViewUtils.lock(binding.medicalCollegeAt)
                ViewUtils.lock(binding.batchNumberEt)
                ViewUtils.lock(binding.upgradeBmdcBtn)
            }
            "incepta" -> {
                binding.chamberAddressEt.run {
                    this.hint = getString(R.string.address)
                }
                ViewUtils.lock(binding.dobTv)
                ViewUtils.lock(binding.anniversaryDatTV)
                ViewUtils.lock(binding.specialistAt)
                ViewUtils.lock(binding.medicalCollegeAt)
                ViewUtils.lock(binding.batchNumberEt)
                ViewUtils.lock(binding.upgradeBmdcBtn)
            }
            "intern" -> {
                ViewUtils.lock(binding.specialistAt)
            }
            else -> {}
        }
        binding.displayQrBtn.setOnClickListener {
            navigate(
                R.id.action_profileFragment_to_syncMedicalInfoFragment
            )
        }
        binding.profileIv.setOnClickListener {
            avatarPickerLauncher.launch("image/*")
        }
        binding.updateBtn.setOnClickListener {
            val _email = binding.emailEt.text.toString()
            val _region = binding.specialistAt.text.toString()
            val _country = binding.medicalCollegeAt.text.toString()
            // Stays empty when no radio button is checked, so the blank check below rejects the
            // form.
            var gender = ""
            if (binding.genderRG.checkedRadioButtonId == binding.maleRb.id) {
                gender = "Male"
            } else if (binding.genderRG.checkedRadioButtonId == binding.femaleRb.id) {
                gender = "Female"
            }
            val _state = binding.divisionAt.text.toString()
            val _city = binding.districtAt.text.toString()
            val _address = binding.chamberAddressEt.text.toString()

            // If any one field is blank, the form is not submitted and only the toast is shown.
            if ((_email.isBlank()) or (_region.isBlank()) or (_country.isBlank()) or (gender.isBlank()) or (_state.isBlank()) or (_city.isBlank()) or (_address.isBlank())) {
                Toast.makeText(requireContext(), "Some fields are empty", Toast.LENGTH_SHORT).show()
            } else {
                // Submitting goes through upgradeBmdcBtn's listener, which pops this screen off
                // the back stack.
                binding.upgradeBmdcBtn.performClick()
            }
        }
        binding.upgradeBmdcBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        // Tapping a date field copies its text rather than opening a picker.
        binding.dobTv.run {
            setOnClickListener {
                copyToClipboard(this)
            }
        }
        binding.anniversaryDatTV.run {
            setOnClickListener {
                copyToClipboard(this)
            }
        }
        viewModel.authRepository.profileInfo().observe(this, ProfileObserver(this))
    }

    override fun inflateBinding(): FragmentProfileUpdateBinding =
        FragmentProfileUpdateBinding.inflate(layoutInflater)

    companion object {
        const val INITIAL_STATE = 0
    }
}
