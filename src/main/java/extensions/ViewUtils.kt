package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** Shows the view (VISIBLE). */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space (GONE), so `isGone` is true afterwards. */
fun View.hide() {
    visibility = View.GONE
}

/** The field's text as a String, without leading or trailing blanks. */
fun TextView.inputText(): String = text.toString().trim()

/** Empties the field. */
fun EditText.clear() {
    setText("")
}

/** Closes the soft keyboard opened for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** The same view helpers for callers that call them on the object. */
object ViewUtils {

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun text(view: TextView): String = view.inputText()

    @JvmStatic
    fun textOf(view: TextView): String = view.inputText()

    /** Makes the field read-only: it no longer takes input or clicks. */
    @JvmStatic
    fun lock(view: View) {
        view.isEnabled = false
    }

    /** Keeps a section out of sight until its data arrives and an observer shows it. */
    @JvmStatic
    fun shimmer(view: View) = view.hide()

    /** The toolbar's navigation button goes back, as the system back button does. */
    @JvmStatic
    fun initToolbar(toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener {
            var context = toolbar.context
            while (context !is Activity && context is ContextWrapper) {
                context = context.baseContext
            }
            (context as? Activity)?.onBackPressed()
        }
    }
}
