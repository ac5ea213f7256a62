/*
 * Handles the BMDC dialog's button. An empty number only sets an error on the field and leaves the
 * dialog open. Otherwise the number goes to nameById, NameLookupObserver observes the result, and
 * the dialog is dismissed.
 */
package login

import android.content.DialogInterface
import app.binding.DialogMigrateToDoctorBinding
import extensions.ViewUtils

class BmdcDialogClickListener(private val binding: DialogMigrateToDoctorBinding, private val fragment: LoginFragment):
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val bmdcNumberET  = binding.bmdcNumberEt
        if (ViewUtils.text(bmdcNumberET).isEmpty()){
            bmdcNumberET.error = "Valid BMDC number required"
        } else {
            val bmdcNumber = ViewUtils.text(bmdcNumberET)
            fragment.viewModel.authRepository.nameById(bmdcNumber).observe(fragment, NameLookupObserver<Any>(fragment, bmdcNumber))
            dialog.dismiss()
        }
    }
}
