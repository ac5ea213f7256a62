package app.clicks

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.fenvedor.DateOfBirthListener
import app.fenvedor.DoctorRegistrationFragment
import app.util.ContextChecks
import app.utils.DialogUtils

/**
 * Shared click listener for back buttons and a few other taps; `kind` picks the action and the
 * type `target` is cast to.
 */
class BackClickListener(private val target: Any, private val kind: Int = 0) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // DoctorRegistrationFragment: the date of birth field opens a date picker.
            1 -> {
                val fragment = target as DoctorRegistrationFragment
                DialogUtils.showDatePicker(fragment.requireActivity(), 1995, 1, 1, DateOfBirthListener(fragment))
            }

            // HomeFragment: the e-book tile opens its page, as the anatomy tile does.
            4 -> {
                ContextChecks.openUrl((target as Fragment).requireActivity(), "https://app.example/ebook")
            }

            // ProductDetailsActivity: the back button closes the screen.
            11 -> {
                (target as Activity).finish()
            }

            // 0 (ForgotPasswordFragment, GameLeaderboardFragment), 2 (RegisterFragment),
            // 7 (GameFinishFragment's skip): back to the previous fragment.
            else -> {
                (target as Fragment).parentFragmentManager.popBackStack()
            }
        }
    }
}
