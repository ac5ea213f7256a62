package app.alerter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import tech.gartaro.medinc.R

/**
 * The alert view that Alerter adds over an activity's decor view: the layout's llAlertBackground
 * with its text in tvText. Once attached it stays for [duration] ms and then fades out and removes
 * itself; a dismissable alert also goes when tapped.
 */
class Alert(context: Context, @LayoutRes layoutId: Int) : FrameLayout(context) {

  var duration = 3000L

  var isDismissable = true

  private val alertBackground: View

  init {
    LayoutInflater.from(context).inflate(layoutId, this, true)
    alertBackground = findViewById(R.id.llAlertBackground)
    alertBackground.setOnClickListener { if (isDismissable) hide() }
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  fun setAlertBackgroundColor(@ColorInt color: Int) {
    alertBackground.setBackgroundColor(color)
  }

  fun setText(text: CharSequence) {
    findViewById<TextView>(R.id.tvText)?.text = text
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    postDelayed({ hide() }, duration)
  }

  fun hide() {
    ViewCompat.animate(this).alpha(0f).withEndAction(RemoveAlertAction(this))
  }
}

/**
 * Takes a faded-out alert off its parent.
 */
class RemoveAlertAction(private val alert: View) : Runnable {
  override fun run() {
    (alert.parent as? ViewGroup)?.removeView(alert)
  }
}
