/*
 * Runs one of eighteen click actions, selected by integer code, on a target object that is cast to
 * the type that code expects. Code 0 asks for phone verification and code 1 checks a doctor
 * registration form. Both observe a LiveData request with the fragment as lifecycle owner. Other
 * codes set LiveData flags, navigate, open a URL, pop or finish, record a game answer, or toggle a
 * details section. Any code outside 0 to 16 treats the target as an ErrorView and retries.
 */
package app.clicks

import android.view.View
import tech.gartaro.medinc.R
import extensions.inputText
import extensions.inputText as displayText
import extensions.hide
import extensions.show
import app.util.ContextChecks.openUrl
import navigation.Navigator.openSection as navigateTo
import app.api.PhoneVerificationRequestCall
import tech.gartaro.medinc.featauth.AuthApilViewModel
import tech.gartaro.medinc.featcommon.main.MainActivity
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity
import app.fenvedor.DoctorRegistrationFragment
import app.fenvedor.PasswordSubmitObserver
import app.usertype.UserTypeFragment
import app.home.HomeFragment
import about.AboutFragment
import qrcode.QrCodeFragment
import app.base.GameListFragment
import app.puzzlegame.PuzzleGameFragment
import app.wordgame.WordGameFragment
import regstatus.InceptaRegStatusFragment
import app.melrara.MelraRaListFragment
import app.weldetor.RegisterDoctorListFragment
import app.intern.ui.RegInternListFragment
import app.unregister.UnregisterListFragment
import app.fragment.QuizListFragment
import app.image.ErrorView

/**
 * The action-to-type pairing is not checked by the compiler; a target that does not match its
 * code's cast throws ClassCastException on click.
 */
class RegistrationClickListener(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> { // ForgotPasswordFragment
                val fragment = target as ForgotPasswordFragment
                val viewModel = fragment.viewModel.value as AuthApilViewModel

                val phone = fragment.sharedPrefHelper.getString("phone")
                // The stored "phone" value is sent in the verification request, and
                // ResetPasswordStateObserver handles the results.
                PhoneVerificationRequestCall(viewModel.authRepository, phone).liveData
                    .observe(fragment, ResetPasswordStateObserver(fragment))
            }

            1 -> { // DoctorRegistrationFragment
                val fragment = target as DoctorRegistrationFragment
                val binding = fragment.binding!!

                val inseptaId = binding.doctorIdEt.inputText()
                val secretKey = binding.secretCodeEt.inputText()
                // displayText is an import alias of inputText, so the date field is read like the
                // others.
                val doctorsDob = binding.dobTv.displayText()
                // The specialist field is read through text and trimmed directly, not through
                // inputText.
                val specialist = binding.specialistAT.text.toString().trim()
                val maleFemale = binding.passwordEt.inputText()
                val docName = binding.fullNameEt.inputText()
                val email = binding.emailEt.inputText()

                // Six checks run in order and only the first failure is reported; for example, a
                // filled ID with an empty secret code marks only secretCodeEt.
                when {
                    inseptaId.isEmpty() -> binding.doctorIdEt.error = "Required"
                    secretKey.isEmpty() -> binding.secretCodeEt.error = "Required"
                    docName.isEmpty() -> fragment.showError("Full name required")
                    doctorsDob.isEmpty() -> fragment.showError("Dob required")
                    specialist.isEmpty() -> fragment.showError("Specialist required")
                    // The length check runs last, so its error appears only after every earlier
                    // field passes.
                    maleFemale.length < 6 -> binding.passwordEt.error = "Password Length Must be 6 Character"
                    else -> {
                        val viewModel = fragment.viewModel
                        val phoneNumber = fragment.sharedPrefHelper.getString("phone")
                        // Empty strings fill the day and chamber parameters, and memberType is
                        // fixed to "doctor" for this form.
                        val preferredDay = ""
                        val preferredChamber = ""
                        val memberType = "doctor"

                        // The arguments are positional and must follow registerUser's parameter
                        // order; PasswordSubmitObserver is attached with the fragment as owner.
                        viewModel.registerUser(
                            docName, phoneNumber, maleFemale,
                            inseptaId, preferredDay, preferredChamber,
                            specialist, memberType, email, secretKey, doctorsDob
                        ).observe(fragment, PasswordSubmitObserver(fragment, maleFemale))
                    }
                }
            }

            2 -> { // UserTypeFragment
                val fragment = target as UserTypeFragment
                val viewModel = fragment.viewModel
                // This only raises the flag; an observer of fenveDorNavigation performs the
                // navigation.
                viewModel.fenveDorNavigation.value = true
            }

            3 -> { // AboutFragment
                val fragment = target as AboutFragment
                fragment.requireActivity().finish()
            }

            4 -> { // MainActivity
                val activity = target as MainActivity
                val sharedPrefHelper = activity.sharedPrefHelper
                // The event counter is cleared before navigating, mirroring how FormClickListener
                // clears the news counter.
                sharedPrefHelper.putInt("eventNotificationCount", 0)
                navigateTo(activity, "eventScreen")
            }

            5 -> { // HomeFragment
                val fragment = target as HomeFragment
                val activity = fragment.requireActivity()
                // This opens a fixed URL through the openUrl helper, using the host activity as
                // context.
                openUrl(activity, "https://app.example/anatomy")
            }

            6 -> { // QrCodeFragment
                val fragment = target as QrCodeFragment
                // Pops the back stack, or closes the activity when it is empty
                if (fragment.parentFragmentManager.backStackEntryCount > 0) {
                    fragment.parentFragmentManager.popBackStack()
                } else {
                    fragment.requireActivity().finish()
                }
            }

            7 -> { // GameListFragment
                val fragment = target as GameListFragment
                fragment.requireActivity().finish()
            }

            8 -> { // PuzzleGameFragment
                val fragment = target as PuzzleGameFragment
                // This defers to the fragment's confirmQuit instead of leaving directly.
                fragment.confirmQuit()
            }

            9 -> { // WordGameFragment
                val fragment = target as WordGameFragment
                // This button always records the answer "B".
                fragment.recordAnswer("B")
            }

            10 -> { // InceptaRegStatusFragment
                val fragment = target as InceptaRegStatusFragment
                // This is the primary event; FormClickListener's code 8 sets secondaryActionEvent
                // on the same view model.
                fragment.zoneViewModel.primaryActionEvent.value = true
            }

            11 -> { // MelraRaListFragment
                val fragment = target as MelraRaListFragment
                // Codes 11 to 14 each just pop their fragment's back stack.
                fragment.parentFragmentManager.popBackStack()
            }

            12 -> { // RegisterDoctorListFragment
                val fragment = target as RegisterDoctorListFragment
                fragment.parentFragmentManager.popBackStack()
            }

            13 -> { // RegInternListFragment
                val fragment = target as RegInternListFragment
                fragment.parentFragmentManager.popBackStack()
            }

            14 -> { // UnregisterListFragment
                val fragment = target as UnregisterListFragment
                fragment.parentFragmentManager.popBackStack()
            }

            15 -> { // ProductDetailsActivity
                val activity = target as ProductDetailsActivity
                val binding = activity.mBinding
                // The view's tag stores the expanded state: "1" means expanded, and any other
                // value counts as collapsed, so the click expands the section.
                if (binding.interactionToggleIv.tag.toString() == "1") {
                    binding.interactionToggleIv.tag = "0"
                    binding.interactionToggleIv.setImageResource(R.drawable.ic_down)
                    binding.interactionDetailsTv.hide()
                } else {
                    binding.interactionToggleIv.tag = "1"
                    binding.interactionToggleIv.setImageResource(R.drawable.ic_arrow_up)
                    binding.interactionDetailsTv.show()
                }
            }

            16 -> { // QuizListFragment
                val fragment = target as QuizListFragment
                val viewModel = fragment.resultViewModel
                // This sets resultViewModel's flag; the leaderboard is not opened here.
                viewModel.showLeaderboard.value = true
            }

            else -> {
                // Any code outside 0 to 16 lands here. The UI switches from the error layout to
                // the content before retryAction runs, and an unset contentView or retryAction is
                // skipped.
                val view = target as ErrorView
                view.binding.errorLayout.visibility = View.GONE
                view.contentView?.visibility = View.VISIBLE
                view.retryAction?.invoke()
            }
        }
    }
}
