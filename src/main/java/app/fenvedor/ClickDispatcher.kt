/*
 * Serves as one click listener for several screens: the integer given to the constructor picks a
 * branch in onClick. Each branch casts the stored target to the type it expects and acts on it,
 * for example by popping the back stack, setting a view-model flag, opening a screen or finishing
 * the activity. If a code is paired with a target of another type, the cast throws
 * ClassCastException when the view is clicked.
 */
package app.fenvedor

import android.view.View
import app.home.HomeFragment
import obronia.ObroNiaFragment
import navigation.Navigator
import app.profile.ProfileUpdateFragment
import regstatus.InceptaRegStatusFragment as RegStatusFragment
import tech.gartaro.medinc.featcommon.main.MainActivity
import app.usertype.UserTypeFragment

// Shared click listener; `which` selects the action and the expected type of `target`.
class ClickDispatcher(private val target: Any, private val which: Int) : View.OnClickListener {

  companion object {
    const val BACK_AFTER_REG_SUCCESS = 0
    const val REGISTER_BTN = 1
    const val LOGIN_CLICK_LISTENER = 2
    const val PRODUCT_SEARCH_CLICK_LISTENER = 3
    const val UPDATE_CLICK_LISTENER = 4
    const val QUIZ_QUIT_CONFIRM = 5
  }

  override fun onClick(v: View?) {
    // Any value other than 0–5 falls through to the last branch, which expects a RegStatusFragment
    // target.
    when (which) {
      BACK_AFTER_REG_SUCCESS -> {
        (target as InternRegFragment).parentFragmentManager.popBackStack()
      }

      REGISTER_BTN -> {
        (target as UserTypeFragment).viewModel.registerNavigation.value = true
      }

      LOGIN_CLICK_LISTENER -> {

        // The bare cast smart-casts target to MainActivity for the next two lines, so the quiz
        // counter is reset before the quiz opens.
        target as MainActivity
        target.sharedPrefHelper.putInt("quizNotificationCount", 0)
        Navigator.openQuiz(target)
      }

      PRODUCT_SEARCH_CLICK_LISTENER -> {
        Navigator.openSection((target as HomeFragment).requireActivity(), "productSearchClass")
      }

      UPDATE_CLICK_LISTENER -> {
        (target as ProfileUpdateFragment).requireActivity().finish()
      }

      QUIZ_QUIT_CONFIRM -> {
        (target as ObroNiaFragment).confirmQuit()
      }

      else -> {
        (target as RegStatusFragment).zoneViewModel.trigger.value = true
      }
    }
  }
}
