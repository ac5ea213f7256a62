/*
 * Drives the profile editing screen. On setup it configures the toolbar, shows an account
 * verification state derived from stored preferences, fills the district, division, specialist and
 * college pickers from string arrays, and locks fields according to the stored user type. The
 * update button checks that seven inputs are filled before it hands the click to ClickHandler,
 * while the avatar, date and BMDC controls each open their own picker or dialog. Profile data
 * arrives through a LiveData observed against the view lifecycle, and the extension functions at
 * the end expose the view model and preferences to helper classes.
 */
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
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import androidx.core.view.ViewCompat

import base.BaseBindingFragment as BaseFragment
import common.CommonViewModel
import prefs.SharedPrefHelper
import ui.ToolbarUtils
import extensions.ViewUtils
import login.ClickHandler
import app.binding.DialogMigrateToDoctorBinding
import app.fenvedor.ClickDispatcher
import notification.ClickDispatcher as DateClickDispatcher

import tech.gartaro.medinc.R
import app.binding.FragmentProfileUpdateBinding
import tech.gartaro.medinc.featcommon.profileupdate.ProfileUpdateViewModel

@AndroidEntryPoint
class ProfileUpdateFragment :
    BaseFragment<FragmentProfileUpdateBinding>() {
    /**
     * This model is scoped to the fragment and recreated with it. The activity-scoped
     * sharedViewModel below is the one other fragments of the activity can see, which is why the
     * QR button writes there.
     */
    val viewModel: ProfileUpdateViewModel by viewModels()
    val sharedViewModel: CommonViewModel by activityViewModels()

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    @Inject
    lateinit var userIdArg: String
    var avatarFile: File? = null
    /**
     * The launcher is registered while the fragment is being constructed, because the result API
     * requires registration before the fragment is created. A null Uri, as when the picker is
     * cancelled, is ignored. Otherwise loadAvatar runs in a coroutine tied to the fragment's
     * lifecycle.
     */
    val avatarPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.GetContent(),
            ActivityResultCallback { uri: Uri? -> uri?.let { lifecycleScope.launch { loadAvatar(it, this@ProfileUpdateFragment) } } })

    override fun setupView(savedInstanceState: Bundle?) {
        binding.topAppBarL.topAppBar.run {
            ToolbarUtils.setupToolbar(this, getString(R.string.profile))

            setNavigationOnClickListener {
                // Back navigation is not handled here. The toolbar itself is passed as the clicked
                // view, together with the UPDATE_CLICK_LISTENER code.
                ClickDispatcher(this@ProfileUpdateFragment, ClickDispatcher.UPDATE_CLICK_LISTENER).onClick(this)
            }
        }

        // Only non-incepta users see a verification state. For incepta accounts the status button,
        // its text and the QR button are all hidden.
        if ((sharedPrefHelper.getString("userType") != "incepta")) {
            // Pending is checked first, so a pending account shows as inactive even if a zone id
            // is stored. A non-empty underZoneId alone marks the account verified in green and
            // hides the hint text. Anything else reads as not verified.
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
                    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.parseColor("#1da822")))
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
        // The chosen entry becomes the view's text, and that text is what the update check reads.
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
        // Doctors cannot change college, batch or the BMDC upgrade. Incepta users also lose the
        // two date fields and specialist, and their chamber field is relabelled as a plain
        // address. Interns lose only specialist, and any other type locks nothing here.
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
            // This only sets the flag on the activity-scoped model. Showing the code is left to
            // whatever observes showQrCode.
            sharedViewModel.showQrCode.value = true
        }
        binding.profileIv.setOnClickListener {
            avatarPickerLauncher.launch("image/*")
        }
        binding.updateBtn.setOnClickListener {
            val _email = binding.emailEt.text.toString()
            val _region = binding.specialistAt.text.toString()
            val _country = binding.medicalCollegeAt.text.toString()
            var gender = ""
            // When no button is checked the id is -1, which matches neither id. Gender then stays
            // empty and the check below rejects the form.
            if (binding.genderRG.checkedRadioButtonId == binding.maleRb.id) {
                gender = "Male"
            } else if (binding.genderRG.checkedRadioButtonId == binding.femaleRb.id) {
                gender = "Female"
            }
            val _state = binding.divisionAt.text.toString()
            val _city = binding.districtAt.text.toString()
            val _address = binding.chamberAddressEt.text.toString()

            // The non-short-circuit or evaluates every operand. One blank value among the seven is
            // enough to show the toast instead of submitting.
            if ((_email.isBlank()) or (_region.isBlank()) or (_country.isBlank()) or (gender.isBlank()) or (_state.isBlank()) or (_city.isBlank()) or (_address.isBlank())) {
                Toast.makeText(requireContext(), "Some fields are empty", Toast.LENGTH_SHORT).show()
            } else {
                // The values read above serve only this check and are not passed on. ClickHandler
                // receives the fragment, code 2 and the clicked button.
                ClickHandler(this, 2).onClick(it)
            }
        }
        binding.upgradeBmdcBtn.setOnClickListener {
            showBmdcDialog()
        }
        // Tapping a date field opens a date picker that writes the picked date into it.
        binding.dobTv.run {
            setOnClickListener {
                // The text view is passed both as the target and as the clicked view, and both
                // date fields use code 1.
                DateClickDispatcher(this@ProfileUpdateFragment, this, 1).onClick(this)
            }
        }
        binding.anniversaryDatTV.run {
            setOnClickListener {
                DateClickDispatcher(this@ProfileUpdateFragment, this, 1).onClick(this)
            }
        }
        // The profile is observed with viewLifecycleOwner, so ProfileObserver stops receiving data
        // once the view is destroyed, the point after which requireBinding would throw.
        viewModel.authRepository.fetchUserProfile().observe(viewLifecycleOwner, ProfileObserver(this))
    }

    /**
     * The binding is inflated without a parent, using the fragment's own layout inflater.
     */
    override fun createBinding(): FragmentProfileUpdateBinding =
        FragmentProfileUpdateBinding.inflate(layoutInflater)

    /** The observers read the views through this; it throws outside the view's lifetime. */
    fun requireBinding(): FragmentProfileUpdateBinding = binding

    /** The injected server base, which the avatar names are relative to. */
    val imageBaseUrl: String
        get() = userIdArg

    /**
     * Asks for the BMDC number. The confirm button is wired after show(), so that an empty number
     * leaves the dialog open (BmdcConfirmListener dismisses it itself once the lookup starts).
     */
    private fun showBmdcDialog() {
        val dialogBinding = DialogMigrateToDoctorBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("BMDC number")
            .setView(dialogBinding.root)
            .setPositiveButton("Submit", null)
            .setNegativeButton("Cancel", DismissListener)
            .show()
        // onClick is called with BUTTON_POSITIVE, so the listener receives the same which-value as
        // a normal dialog click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            BmdcConfirmListener(dialogBinding, this).onClick(dialog, AlertDialog.BUTTON_POSITIVE)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

/** The view model, as login.ClickHandler's update branch reads it. */
fun ProfileUpdateFragment.getViewModel() = viewModel

/** The preferences helper, as ProductSyncObserver reads it. */
fun ProfileUpdateFragment.getSharedPrefHelper() = sharedPrefHelper
