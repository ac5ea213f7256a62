/*
 * Runs one of fourteen click actions, chosen by the integer action code, on a target object that
 * is cast to the type that code expects. Codes 0 and 1 check form fields in order and stop at the
 * first failure. When the checks pass, they start a request whose LiveData is observed with the
 * fragment as lifecycle owner, so the observer stops when the fragment is destroyed. Codes 9 to 12
 * share one search pattern: reset paging, clear the list, show content, hide the keyboard, then
 * search. The other codes set a LiveData flag, navigate, finish the activity or pop the back
 * stack.
 */
package app.clicks

import android.view.View
import extensions.inputText
import extensions.hideKeyboard
import navigation.Navigator.openSection as navigateTo
import navigation.Navigator.openSection as openScreen
import app.api.ResetPasswordCall
import tech.gartaro.medinc.featauth.AuthApilViewModel
import tech.gartaro.medinc.featcommon.main.MainActivity
import app.fenvedor.RegisterFragment
import app.fenvedor.LoginAfterRegisterObserver
import app.usertype.UserTypeFragment
import help.HelpFragment
import app.home.HomeFragment
import app.base.GameListFragment
import androidx.fragment.app.Fragment
import regstatus.InceptaRegStatusFragment
import app.melrara.MelraRaListFragment
import app.weldetor.RegisterDoctorListFragment
import app.intern.ui.RegInternListFragment
import app.unregister.UnregisterListFragment
import leaderboard.LeaderboardFragment

/**
 * target is held as Any, so the compiler cannot check it against action; a pairing that does not
 * match the branch's cast throws ClassCastException when the view is clicked.
 */
class FormClickListener(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> { // ForgotPasswordFragment
                val fragment = target as ForgotPasswordFragment
                // The !! throws NullPointerException if binding is null when the click arrives.
                val binding = fragment.binding!!
                val password = binding.newPasswordEt.inputText()
                val rePassword = binding.confirmPasswordEt.inputText()

                // The length check runs before the match check, and both errors go on
                // newPasswordEt, so a 5-character password shows the length error even when both
                // fields match.
                if (password.length < 6) {
                    binding.newPasswordEt.error = "Password Length Must be 6 Character"
                    return
                }
                if (password != rePassword) {
                    binding.newPasswordEt.error = "Password doesn't match"
                    return
                }

                // viewModel is read through value and cast, so it must hold an AuthApilViewModel,
                // whose authRepository the reset call needs.
                val viewModel = fragment.viewModel.value as AuthApilViewModel

                // The phone number comes from shared preferences under the "phone" key, not from
                // this form.
                val phoneNumber = fragment.sharedPrefHelper.getString("phone")

                // The reset request's LiveData is observed with the fragment as owner;
                // ResetPasswordNavObserver receives its results.
                ResetPasswordCall(viewModel.authRepository, password, phoneNumber).liveData
                    .observe(fragment, ResetPasswordNavObserver(fragment))
            }

            1 -> { // RegisterFragment
                val fragment = target as RegisterFragment
                val binding = fragment.binding!!
                val inseptaId = binding.inceptaIdEt.inputText()
                val email = binding.passwordEt.inputText()
                val docName = binding.fullNameEt.inputText()
                // Only the first failing case acts: with an empty ID and an empty name, just the
                // "Required" error on inceptaIdEt appears.
                when {
                    inseptaId.isEmpty() -> binding.inceptaIdEt.error = "Required"
                    // A missing name is reported through the fragment's showError, not as a field
                    // error.
                    docName.isEmpty() -> fragment.showError("Full name required")
                    email.length < 6 -> binding.passwordEt.error = "Password Length Must be 6 Character"
                    else -> {
                        val viewModel = fragment.viewModel
                        val phoneNumber = fragment.sharedPrefHelper.getString("phone")
                        // Empty strings fill the registerUser parameters that this form does not
                        // collect; memberType is the only fixed non-empty value.
                        val maleFemale = ""
                        val preferredDay = ""
                        val preferredChamber = ""
                        val specialist = ""
                        val memberType = "incepta"
                        val secretKey = ""
                        val doctorsDob = ""

                        // The arguments are positional, so their order must match registerUser's
                        // parameter list.
                        viewModel.registerUser(
                            docName, phoneNumber, email,
                            inseptaId, preferredDay, preferredChamber,
                            specialist, memberType, maleFemale, secretKey, doctorsDob
                        ).observe(fragment, LoginAfterRegisterObserver(fragment, email))
                    }
                }
            }

            2 -> { // UserTypeFragment
                val fragment = target as UserTypeFragment
                val viewModel = fragment.viewModel
                // This only sets a LiveData flag; whatever observes internRegNavigation performs
                // the navigation.
                viewModel.internRegNavigation.value = true
            }

            3 -> { // HelpFragment
                val fragment = target as HelpFragment
                // This closes the whole host activity, not just the fragment.
                fragment.requireActivity().finish()
            }

            4 -> { // MainActivity
                val activity = target as MainActivity
                val sharedPrefHelper = activity.sharedPrefHelper
                // The news counter is reset to 0 before navigating, so it is cleared even if the
                // news screen is never shown.
                sharedPrefHelper.putInt("newsNotificationCount", 0)
                navigateTo(activity, "newsScreen")
            }

            5 -> { // HomeFragment
                val fragment = target as HomeFragment
                val activity = fragment.requireActivity()
                // openScreen and navigateTo are both import aliases of Navigator.openSection.
                openScreen(activity, "productSearchBrands")
            }

            6 -> { // GameListFragment
                val fragment = target as GameListFragment
                // This sets the flag in pointsViewModel; nothing is shown directly here.
                fragment.pointsViewModel.showLeaderboard.value = true
            }

            7 -> { // GameVideoFragment
                // The cast is to plain Fragment, so any fragment type works as the target for this
                // code.
                val fragment = target as Fragment
                fragment.parentFragmentManager.popBackStack()
            }

            8 -> { // InceptaRegStatusFragment
                val fragment = target as InceptaRegStatusFragment
                // This is the secondary event; RegistrationClickListener's code 10 sets
                // primaryActionEvent on the same zoneViewModel.
                fragment.zoneViewModel.secondaryActionEvent.value = true
            }

            9 -> { // MelraRaListFragment
                val fragment = target as MelraRaListFragment
                val binding = fragment.binding!!
                // keyword is the EditText itself, which later calls need for reading text and
                // hiding the keyboard.
                val keyword = binding.topAppBarL.searchEt
                // Restarts the search from the first page
                if (keyword.inputText().isNotEmpty()) {
                    fragment.getViewModel().apply {
                        // For example, after scrolling to page 3, a new search starts again at
                        // page 1 with an empty list, so results from the previous query are not
                        // appended to.
                        page = 1
                        hasLoaded = false
                        registeredDoctors.clear()
                    }
                    // The content view is shown before searching, in case an error state from an
                    // earlier load is still visible.
                    fragment.errorUi.showContent()
                    keyword.hideKeyboard()
                    fragment.searchRegDoctors()
                }
            }

            10 -> { // RegisterDoctorListFragment
                val fragment = target as RegisterDoctorListFragment
                val binding = fragment.binding!!
                val keyword = binding.topAppBarL.searchEt
                // This works like the MelraRaListFragment branch. Paging state and the list are
                // reset before searching, and an empty keyword does nothing.
                if (keyword.inputText().isNotEmpty()) {
                    fragment.getViewModel().apply {
                        page = 1
                        // Here the flag reset is isLoading, while the MelraRaListFragment branch
                        // resets hasLoaded.
                        isLoading = false
                        doctors.clear()
                    }
                    fragment.errorUi.showContent()
                    keyword.hideKeyboard()
                    fragment.searchDoctors()
                }
            }

            11 -> { // RegInternListFragment
                val fragment = target as RegInternListFragment
                val binding = fragment.binding!!
                val keyword = binding.topAppBarL.searchEt
                // This follows the same reset-and-search pattern, but it reaches the view model
                // through the viewModel property instead of getViewModel().
                if (keyword.inputText().isNotEmpty()) {
                    fragment.viewModel.apply {
                        page = 1
                        isLoading = false
                        interns.clear()
                    }
                    fragment.errorUi.showContent()
                    keyword.hideKeyboard()
                    fragment.searchDoctors()
                }
            }

            12 -> { // UnregisterListFragment
                val fragment = target as UnregisterListFragment
                val binding = fragment.binding!!
                val keyword = binding.topAppBarL.searchEt
                // This is the same pattern again, clearing unregisterItems; an empty keyword
                // leaves the list and paging untouched.
                if (keyword.inputText().isNotEmpty()) {
                    fragment.getViewModel().apply {
                        page = 1
                        isLoading = false
                        unregisterItems.clear()
                    }
                    fragment.errorUi.showContent()
                    keyword.hideKeyboard()
                    fragment.searchDoctors()
                }
            }

            else -> { // LeaderboardFragment
                // Every action code outside 0 to 12, negative values included, ends here.
                val fragment = target as LeaderboardFragment
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
