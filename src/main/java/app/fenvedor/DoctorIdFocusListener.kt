/*
 * When the doctor ID field loses focus, starts a name lookup whose result NameLookupObserver
 * writes back into the fragment.
 */
package app.fenvedor

import android.view.View
import extensions.ViewUtils

class DoctorIdFocusListener( val fragment: DoctorRegistrationFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        if (!hasFocus){
            // The old name is cleared first, so a name for a previous ID never stays next to a new
            // one.
            fragment.binding!!.fullNameEt.setText("")
            // defaultValue is 0, so any non-empty ID starts a lookup.
            if(ViewUtils.textOf(fragment.binding!!.doctorIdEt).length > DoctorRegistrationFragment.defaultValue){
                fragment.hideKeyboard()
                val id = ViewUtils.textOf(fragment.binding!!.doctorIdEt)
                // Each time the field loses focus with an ID, a new request and observer are
                // added, tied to the fragment's lifecycle.
                fragment.viewModel.getNameById(id).observe(fragment,NameLookupObserver(fragment))
            }

        }
    }
}
