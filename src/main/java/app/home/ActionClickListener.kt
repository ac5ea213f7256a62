/*
 * Routes one click to one of three actions, chosen by caseIndex and applied to the untyped target
 * and payload given at construction. Each branch casts both values to the types it needs, so a
 * mismatched pairing throws ClassCastException only when the view is clicked.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.GameListFragment
import navigation.Navigator
import tech.gartaro.medinc.api.apiresponse.game.GameItemApiResponse
import tech.gartaro.medinc.api.apiresponse.home.HomeApiEvent
import tech.gartaro.medinc.featcommon.main.MainActivity

/**
 * caseIndex 0 closes the dialog and opens the store page, 1 opens event details, and any other
 * value queues the wisdom game item.
 */
class ActionClickListener(
    val target: Any,
    val payload: Any,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                (target as AlertDialog).dismiss()
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                )
                // The store page is opened with an ACTION_VIEW intent in a new task, launched
                // through the MainActivity passed as payload.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (payload as MainActivity).startActivity(intent)
            }
            1 -> {
                // The event id becomes a string argument to the eventDetailsScreen section, which
                // is opened from the hosting activity of the HomeFragment target.
                Navigator.openSection(
                    (target as HomeFragment).requireActivity(),
                    "eventDetailsScreen",
                    (payload as HomeApiEvent).id.toString()
                )
            }
            else -> {
                // After this cast the target is smart-cast to GameListFragment, so the next line
                // reaches pointsViewModel without casting again. An inactive account makes the
                // click do nothing.
                if ((target as GameListFragment).isAccountActive()) {
                    target.pointsViewModel.previousGameItem.value = payload as GameItemApiResponse
                }
            }
        }
    }
}
