/*
 * Routes a click by the integer action fixed at construction and casts target to the type that
 * branch expects, so a mismatch throws ClassCastException on click. Most branches only navigate:
 * they finish the activity, pop the back stack or launch a picker. Three branches check form input
 * and stop at the first bad field. They then start a call whose LiveData is observed by a result
 * observer tied to the target.
 */
package login

import android.view.View
import app.api.MailgunSendCall
import app.api.PhoneVerificationRequestCall
import contact.ContactFragment
import contact.ContactResultObserver
import app.fenvedor.DoctorRegistrationFragment
import app.fenvedor.InternRegFragment
import app.fenvedor.InternRegisterResultObserver
import gamefinish.GameFinishFragment
import invite.InviteFragment
import navigation.Navigator
import notification.NotificationFragment
import app.profile.ProfileUpdateFragment
import quiz.question.QuizQuestionFragment
import app.lanralia.LanraLiaFragment
import tech.gartaro.medinc.featcommon.main.MainActivity
import regstatus.InceptaRegStatusFragment as RegStatusFragment
import extensions.ViewUtils
import app.verify.OtpStateObserver
import app.verify.VerifyPhoneFragment
import app.binding.VerifyPhoneFragmentBinding

class ActionClickHandler(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // This branch only writes the shared view model's destination; nothing in this
            // listener navigates.
            0 -> {
                (target as LoginFragment).sharedViewModel.verifyPhoneDestination.value = "signUpScreen"
            }
            1 -> {
                (target as DoctorRegistrationFragment).parentFragmentManager.popBackStack()
            }
            2 -> {
                target as InternRegFragment
                val formBinding = target.binding
                val secretCode = ViewUtils.text(formBinding.secretCodeEt)
                val dob = ViewUtils.text(formBinding.dobTv)
                // The college is trimmed here, so text holding only spaces counts as empty.
                val college = formBinding.medicalCollegeAT.text.toString().trim()
                val batch = ViewUtils.text(formBinding.batchNumberEt)
                val password = ViewUtils.text(formBinding.passwordEt)
                val name = ViewUtils.text(formBinding.fullNameEt)
                val email = ViewUtils.text(formBinding.emailEt)
                // The checks run in a fixed order and return at the first failure, so only one
                // error shows per click; email is never checked and may be sent empty.
                if (secretCode.isEmpty()) {
                    formBinding.secretCodeEt.error = "Required"
                    return
                }
                if (name.isEmpty()) {
                    formBinding.fullNameEt.error = "Required"
                    return
                }
                if (batch.isEmpty()) {
                    formBinding.batchNumberEt.error = "Required"
                    return
                }
                if (dob.isEmpty()) {
                    target.showError("Dob required")
                    return
                }
                if (college.isEmpty()) {
                    target.showError("Medical college required")
                    return
                }

                // Exactly six characters passes; "12345" is rejected.
                if(password.length < 6){
                    formBinding.passwordEt.error = "Password Length Must be 6 Character"
                    return
                }

                // The phone comes from shared preferences, not the form, and the password is also
                // handed to the observer along with the call.
                target.viewModel.registerUser(name, target.sharedPrefHelper.getString("phone"), password, "",
                    batch, college, "specialist", "intern", email, secretCode, dob)
                    .observe(target, InternRegisterResultObserver(target, password))

            }
            3 -> {
                target as VerifyPhoneFragment
                var phone = ViewUtils.text((target.binding as VerifyPhoneFragmentBinding).phoneEt)
                // Ten characters is the minimum, which also keeps substring(0, 1) below from
                // failing on a short string.
                if (phone.length < 10) {
                    (target.binding as VerifyPhoneFragmentBinding).phoneEt.error = "Please provide valid phone number"
                    return
                }
                // Prefix local numbers with the Bangladesh country code
                phone = if (phone.startsWith("+880")) phone
                else {
                    (if (phone.substring(0, 1) == "0") "+88" else "+880") + phone
                }

                // The normalized phone goes to both the request and the observer, so the OTP step
                // works with the prefixed form.
                PhoneVerificationRequestCall(target.authViewModel.authRepository, phone).liveData.observe(target, OtpStateObserver(target, phone))
            }
            4 -> {
                target as ContactFragment
                val formBinding = target.binding
                val subject = ViewUtils.text(formBinding.subjectEt)
                val body = ViewUtils.text(formBinding.bodyEt)
                // The subject is checked before the body; this branch reaches its end through
                // else-if instead of returning.
                if (subject.isEmpty()) {
                    formBinding.subjectEt.error = "Required"
                }else if (body.isEmpty()) {
                    formBinding.bodyEt.error = "Required"
                }else {
                    // isNotEmpty().not() is true when the stored email is empty; sending stops and
                    // the user is told to set one.
                    if (target.sharedPrefHelper.getString("email").isNotEmpty().not()) {
                        target.showError("Please update your email from profile")
                        return
                    }

                    // The stored email, a fixed address, the subject and the body go to the call
                    // with the fragment's auth header; ContactResultObserver handles the outcome.
                    MailgunSendCall(target.viewModel.repository, target.authHeader,
                        target.sharedPrefHelper.getString("email"),
                        "dev@company.example", subject, body)
                        .liveData.observe(target, ContactResultObserver(target))
                }
            }
            5 -> {
                (target as InviteFragment).requireActivity().finish()
            }
            6 -> {
                (target as MainActivity)
                // The counter is cleared before the notification screen opens.
                target.sharedPrefHelper.putInt("notificationCount", 0)
                Navigator.openSection(target, "notificationScreen")
            }
            7 -> {
                (target as NotificationFragment).requireActivity().finish()
            }
            8 -> {
                (target as ProfileUpdateFragment).avatarPickerLauncher.launch("image/*")
            }
            9 -> {
                (target as GameFinishFragment).parentFragmentManager.popBackStack()
            }
            10 -> {
                (target as RegStatusFragment).requireActivity().finish()
            }
            // Case 11 and every unlisted action, negative values included, pop a back stack; the
            // unlisted ones cast target to QuizQuestionFragment.
            11 -> {
                (target as LanraLiaFragment).parentFragmentManager.popBackStack()
            }
            else -> {
                (target as QuizQuestionFragment).parentFragmentManager.popBackStack()
            }
        }

    }
}
