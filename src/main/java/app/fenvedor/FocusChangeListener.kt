package app.fenvedor

import android.view.View
import app.api.NameByIdCall
import app.ext.ViewUtils

class FocusChangeListener(private val fragment: RegisterFragment)
    : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        if (!hasFocus) {
            fragment.binding.nameEt.setText("")
            if (ViewUtils.inputText(fragment.binding.idEt).length > 0) {
                fragment.hideKeyboard()
                NameByIdCall(fragment.viewModel.repository, ViewUtils.inputText(fragment.binding.idEt)
                ).liveData.observe(fragment, NameLookupObserver2(fragment))
            }
        }
    }
}
