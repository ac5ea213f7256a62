/*
 * A single shared listener that only dismisses the clicked dialog.
 */
package login

import android.content.DialogInterface

object DismissDialogClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
