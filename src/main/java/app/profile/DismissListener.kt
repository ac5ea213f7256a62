/*
 * Closes the dialog on any button press, whatever which is.
 */
package app.profile

import android.content.DialogInterface

object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
