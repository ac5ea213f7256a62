/*
 * Dispatches clicks by the integer action fixed at construction and casts target to the type each
 * branch expects. The branches cover phone and password login, a date picker, closing screens,
 * resetting a games counter before navigation, flagging a QR code display, and starting a barcode
 * scan. The login branch checks its input, normalizes the number and observes loginUser through
 * the fragment's view lifecycle owner. The scan branch copies the integrator's entries into an
 * intent and starts it for a result.
 */
package login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.journeyapps.barcodescanner.CaptureActivity
import contact.ContactFragment
import app.fenvedor.DobPickerListener
import app.fenvedor.InternRegFragment
import app.home.HomeFragment
import java.io.Serializable
import navigation.Navigator
import app.profile.ProfileUpdateFragment
import tech.gartaro.medinc.featcommon.main.MainActivity
import regstatus.InceptaRegStatusFragment as RegStatusFragment
import app.utils.DialogUtils
import extensions.ViewUtils
import app.verify.VerifyPhoneFragment

class ViewClickDispatcher(private val target: Any, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                target as LoginFragment
                // binding!! throws NullPointerException when the binding is null.
                val formBinding = target.binding!!
                var number = ViewUtils.text(formBinding.phoneEt)
                // At least 11 characters are needed, which is stricter than the ten accepted by
                // ActionClickHandler's phone check, so "1712345678" is rejected here.
                if (number.length < 11) {
                    formBinding.phoneEt.error = "Wrong Mobile Number"
                    return
                }
                val password = ViewUtils.text(formBinding.passwordEt)
                if(password.length < 6){
                    formBinding.passwordEt.error = "Password Length Must be 6 Character"
                    return
                }

                target.hideKeyboard()
                // Prefix local numbers with the Bangladesh country code
                if (!number.startsWith("+880")) {
                    // "01712345678" becomes "+8801712345678"; an already prefixed "+8801712345678"
                    // is left unchanged.
                    number = (if (number.substring(0, 1) == "0") "+88" else "+880") + number
                }
                // The password goes to RefreshTokenObserver as well as to loginUser.
                target.viewModel.authRepository.loginUser(number, password).observe(target.viewLifecycleOwner,
                    RefreshTokenObserver<Any>(target, password))
            }
            1 -> {
                target as InternRegFragment
                DialogUtils.showDatePicker(target.requireActivity(), 1995, 1, 1, DobPickerListener(target))
            }
            2 -> {
                target as VerifyPhoneFragment
                target.parentFragmentManager.popBackStack()
            }
            3 -> {
                target as ContactFragment
                target.requireActivity().finish()
            }
            4 -> {
                // Here the target is a dialog, not a fragment or an activity.
                target as AlertDialog
                target.dismiss()
            }
            5 ->{
                target as MainActivity
                target.sharedPrefHelper.putInt("gamesNotificationCount", 0)
                Navigator.openGames(target)
            }
            6 -> {
                target as HomeFragment
                Navigator.openSection(target.requireActivity(), "productSearchGeneric")
            }
            7 -> {
                target as ProfileUpdateFragment
                target.sharedViewModel.showQrCode.value = true
            }
            else -> {
                target as RegStatusFragment
                // scanIntegrator() is called three times; both entries are put before the intent
                // is built, so the loop below copies them.
                target.scanIntegrator().c.put("SCAN_ORIENTATION_LOCKED", true)
                target.scanIntegrator().c.put("PROMPT_MESSAGE", "Please Scan the QR Code")
                val integrator = target.scanIntegrator()
                // Build the scanner intent, falling back to the default capture screen
                if (integrator.d == null) {
                    integrator.d = CaptureActivity::class.java
                }
                val intent = Intent(integrator.a, integrator.d)
                intent.action = "com.google.zxing.client.android.SCAN"
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                for ((key, value) in integrator.c) {
                    when {
                        // Boxed primitives use the Serializable overload, arrays use their typed
                        // overloads, and anything else becomes a string; the prompt text reaches
                        // the else case and the orientation flag the first case.
                        value is Int || value is Long || value is Boolean || value is Double || value is Float ->
                            intent.putExtra(key, value as Serializable)
                        value is Bundle -> intent.putExtra(key, value)
                        value is IntArray -> intent.putExtra(key, value)
                        value is LongArray -> intent.putExtra(key, value)
                        value is BooleanArray -> intent.putExtra(key, value)
                        value is DoubleArray -> intent.putExtra(key, value)
                        value is FloatArray -> intent.putExtra(key, value)
                        // isArrayOf<String> checks the element type at runtime, which is what
                        // makes the unchecked cast hold.
                        value is Array<*> && value.isArrayOf<String>() ->
                            @Suppress("UNCHECKED_CAST")
                            intent.putExtra(key, value as Array<String>)
                        else -> intent.putExtra(key, value.toString())
                    }
                }
                val requestCode = integrator.e
                val fragment = integrator.b
                // A non-null fragment launches the scan; otherwise the launch falls back to the
                // integrator's other target with the same request code.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode)
                } else {
                    integrator.a.startActivityForResult(intent, requestCode)
                }
            }
        }

    }
}
