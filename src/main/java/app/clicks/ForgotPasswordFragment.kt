/*
 * Builds the forgot-password screen. createBinding inflates the layout and resolves every required
 * child into a ForgotPasswordFragmentBinding. setupView then sets up the toolbar, fills the phone
 * field from shared preferences and attaches the button click listeners. The observers in this
 * package read this fragment's binding, so createBinding must have succeeded before they touch any
 * view.
 */
package app.clicks

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import app.binding.ForgotPasswordFragmentBinding
import app.binding.ToolbarBinding
import base.BaseBindingFragment

import prefs.SharedPrefHelper

import ui.ToolbarUtils

import androidx.viewbinding.ViewBindings

import javax.inject.Inject

import tech.gartaro.medinc.R
import tech.gartaro.medinc.cv.CustomBtn
import tech.gartaro.medinc.cv.CustomET
import tech.gartaro.medinc.featauth.AuthApilViewModel

class ForgotPasswordFragment: BaseBindingFragment<ForgotPasswordFragmentBinding>() {

    companion object {
        @JvmField
        val RESULT_CODE = 0
    }

    /**
     * This holds the Lazy returned by viewModels, not the view model; the instance is created on
     * the first read of .value.
     */
    val viewModel = viewModels<AuthApilViewModel>()

    /**
     * This is field-injected, so it must be set before setupView runs or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    override fun setupView(savedInstanceState: Bundle?) {
        val binding = binding!!
        ToolbarUtils.setupToolbar(binding.topAppBarL.topAppBar, "")
        binding.topAppBarL.topAppBar.setNavigationOnClickListener(BackClickListener(this, 0))
        // The field is prefilled from the stored "phone" key, and clearing the key listener on the
        // next line keeps the keyboard from editing it.
        binding.phoneEt.setText(sharedPrefHelper.getString("phone"))
        binding.phoneEt.keyListener = null

        binding.verifyPhoneBtn.setOnClickListener(RegistrationClickListener(this, 0))
        binding.resetPassBtn.setOnClickListener(FormClickListener(this, 0))
    }

    // inflates the layout and binds every required child view, failing on the first missing one
    override fun createBinding(): ForgotPasswordFragmentBinding {
        val view = layoutInflater.inflate(R.layout.forgot_password_fragment, null, false)
        // Each lookup records its own id here first, so when a lookup returns null and return@run
        // leaves the block, missingId names the absent view; a layout without phoneEt ends with
        // missingId equal to R.id.phoneEt.
        var missingId = R.id.confirmPasswordEt
        run {
            val confirmPasswordEt = ViewBindings.findChildViewById<CustomET>(view, R.id.confirmPasswordEt) ?: return@run
            missingId = R.id.newPasswordEt
            val newPasswordEt = ViewBindings.findChildViewById<CustomET>(view, R.id.newPasswordEt) ?: return@run
            missingId = R.id.phoneEt
            val phoneEt = ViewBindings.findChildViewById<CustomET>(view, R.id.phoneEt) ?: return@run
            missingId = R.id.progressBarL
            val progressBarL = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarL) ?: return@run
            missingId = R.id.resetPassBtn
            val resetPassBtn = ViewBindings.findChildViewById<CustomBtn>(view, R.id.resetPassBtn) ?: return@run
            missingId = R.id.resetPasswordLL
            val resetPasswordLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.resetPasswordLL) ?: return@run
            missingId = R.id.splashLogoIv
            val splashLogoIv = ViewBindings.findChildViewById<ImageView>(view, R.id.splashLogoIv) ?: return@run
            missingId = R.id.topAppBarL
            val topAppBarView = ViewBindings.findChildViewById<View>(view, R.id.topAppBarL) ?: return@run
            // The topAppBarL view gets its own ToolbarBinding, which setupView reaches through
            // binding.topAppBarL.topAppBar.
            val topAppBarL = ToolbarBinding.bind(topAppBarView)
            missingId = R.id.verifyPhoneBtn
            val verifyPhoneBtn = ViewBindings.findChildViewById<CustomBtn>(view, R.id.verifyPhoneBtn) ?: return@run
            missingId = R.id.verifyPhoneNumberLL
            val verifyPhoneNumberLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.verifyPhoneNumberLL) ?: return@run
            // Because run is inline, this return leaves createBinding itself, and it is reached
            // only when all ten lookups found their view; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return ForgotPasswordFragmentBinding(
                view as ConstraintLayout, confirmPasswordEt, newPasswordEt, phoneEt, progressBarL, resetPassBtn,
                resetPasswordLL, splashLogoIv, topAppBarL, verifyPhoneBtn, verifyPhoneNumberLL
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
