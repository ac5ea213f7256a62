/*
 * When the ID field loses focus, clears the full-name field. If an ID was typed, it also hides the
 * keyboard and starts a name lookup by that ID, whose result StaffNameLookupObserver handles.
 */
package app.fenvedor

import android.view.View
import app.api.NameByIdCall
import extensions.ViewUtils

class FocusChangeListener(private val fragment: RegisterFragment)
    : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        if (!hasFocus) {
            fragment.getBinding().fullNameEt.setText("")
            if (ViewUtils.text(fragment.getBinding().inceptaIdEt).length > 0) {
                fragment.hideKeyboard()
                NameByIdCall(fragment.viewModel.authRepository, ViewUtils.text(fragment.getBinding().inceptaIdEt)
                ).liveData.observe(fragment, StaffNameLookupObserver(fragment))
            }
        }
    }
}
