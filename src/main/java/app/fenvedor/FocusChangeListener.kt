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
            fragment.binding.nameEt.setText("")
            if (ViewUtils.text(fragment.binding.idEt).length > 0) {
                fragment.hideKeyboard()
                NameByIdCall(fragment.viewModel.repository, ViewUtils.text(fragment.binding.idEt)
                ).liveData.observe(fragment, NameLookupObserver2(fragment))
            }
        }
    }
}
