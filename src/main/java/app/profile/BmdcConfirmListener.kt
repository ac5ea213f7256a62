/*
 * Checks the BMDC number typed into the migrate-to-doctor dialog and, when it is not empty, starts
 * a name lookup for it whose results go to a NameLookupObserver tied to the fragment's lifecycle.
 */
package app.profile

import android.content.DialogInterface
import app.binding.DialogMigrateToDoctorBinding
import extensions.ViewUtils
import java.util.Objects

class BmdcConfirmListener(
    val binding: DialogMigrateToDoctorBinding,
    val fragment: ProfileUpdateFragment
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (ViewUtils.textOf(binding.bmdcNumberEt).isEmpty()) {
            binding.bmdcNumberEt.error = "Valid BMDC number required"
        } else {
            val bmdcNumber = ViewUtils.textOf(binding.bmdcNumberEt)
            val viewModel = fragment.viewModel
            Objects.requireNonNull(viewModel)
            viewModel.authRepository
                .nameById(bmdcNumber)
                .observe(
                    fragment,
                    NameLookupObserver(
                        fragment,
                        bmdcNumber
                    )
                )
            // The dialog closes as soon as observing starts, while an empty field keeps it open
            // with the error shown.
            dialog.dismiss()
        }
    }
}
