package app.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object DialogHelper {

    /**
     * A message with a single button. Pressing it closes the dialog and hands the button's text to
     * [actionCallback], so callers can tell which dialog's button was pressed.
     */
    @JvmStatic
    fun showDialog(
        activity: Activity,
        negativeText: String,
        message: String,
        cancelable: Boolean = true,
        actionCallback: (String) -> Unit = {}
    ) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(cancelable)
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                actionCallback(negativeText)
            }
            .show()
    }

    /** A question with a positive and a negative button; each closes the dialog, then runs its action. */
    @JvmStatic
    fun showConfirmDialog(
        activity: Activity,
        positiveText: String,
        negativeText: String,
        title: String?,
        message: String,
        cancelable: Boolean,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit = {}
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onPositiveClick()
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                onNegativeClick()
            }
            .show()
    }
}

/** [DialogHelper.showConfirmDialog] for callers that call it on the activity. */
fun Activity.showConfirmDialog(
    positiveText: String,
    negativeText: String,
    title: String?,
    message: String,
    cancelable: Boolean,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit = {}
) = DialogHelper.showConfirmDialog(
    this, positiveText, negativeText, title, message, cancelable, onPositiveClick, onNegativeClick
)

/** [DialogHelper.showDialog] for callers that call it on the activity. */
fun Activity.showAlertDialog(
    negativeText: String,
    message: String,
    cancelable: Boolean = true,
    actionCallback: (String) -> Unit = {}
) = DialogHelper.showDialog(this, negativeText, message, cancelable, actionCallback)
