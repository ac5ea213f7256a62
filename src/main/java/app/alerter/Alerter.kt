package app.alerter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference
import tech.gartaro.medinc.R

@Suppress("MemberVisibilityCanBePrivate")
class Alerter private constructor() {

  var alert: Alert? = null

  /** Set the background color */
  fun setBackgroundColorRes(@ColorRes color: Int): Alerter {
    // Returns unchanged when the activity is gone, since resolving the color needs a Context.
    val activity = activityRef?.get() ?: return this
    alert?.setAlertBackgroundColor(ContextCompat.getColor(activity, color))
    return this
  }

  /** Set the text */
  fun setText(text: CharSequence): Alerter {
    alert?.setText(text)
    return this
  }

  /** Set whether a tap dismisses the alert */
  fun setDismissable(dismissable: Boolean): Alerter {
    alert?.isDismissable = dismissable
    return this
  }

  /** Set how long the alert shows, in milliseconds */
  fun setDuration(milliseconds: Long): Alerter {
    alert?.duration = milliseconds
    return this
  }

  /** Show the alert */
  fun show(): Alert? {
    activityRef?.get()?.run {
      runOnUiThread {
        // Re-reads the weak reference on the UI thread, so nothing is added if the activity was
        // collected before this runs.
        activityRef?.get()?.let { it.window.decorView as ViewGroup }?.let { rootView ->
          rootView.addView(alert)
        }
      }
    }
    return alert
  }

  companion object {
    internal var activityRef: WeakReference<Activity>? = null

    /** Check if any alert is currently showing */
    val isShowing: Boolean get() {
      val activity = activityRef?.get() ?: return false
      // An alert counts as showing when a view with the alert background id is in this activity's
      // hierarchy.
      return activity.findViewById<View?>(R.id.llAlertBackground) != null
    }

    /** Hide the alerts showing in the current activity */
    @JvmStatic
    fun hide() {
      activityRef?.get()?.let { removeExistingAlerts(it) }
    }

    @JvmStatic
    fun removeExistingAlerts(activity: Activity) {
      val rootView = activity.window?.decorView as? ViewGroup ?: return
      for (i in 0..rootView.childCount) {
        val view = rootView.getChildAt(i) as? Alert
        // Only alerts still attached to a window fade out, and each is removed when its animation
        // ends.
        if (view != null && view.windowToken != null) {
          ViewCompat.animate(view).apply {
            alpha(0f)
            withEndAction(RemoveAlertAction(view))
          }
        }
      }
    }

    /** Create an alerter using a default alert */
    @JvmStatic
    fun create(activity: Activity): Alerter {
      val alerter = Alerter()
      // Older alerts are cleared first; the static reference then points at this activity only.
      removeExistingAlerts(activity)
      activityRef = WeakReference(activity)
      alerter.alert = Alert(activity, R.layout.alerter_alert_default_layout)
      return alerter
    }
  }
}
