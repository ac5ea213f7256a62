package login

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.zxing.integration.android.IntentIntegrator

/*
 * ViewClickDispatcher's scan branch builds the scan intent itself from an IntentIntegrator's
 * settings, which the integrator keeps in private fields: a the activity, b the support fragment,
 * c the extras, d the capture activity, e the request code.
 */

private fun IntentIntegrator.field(name: String) =
    IntentIntegrator::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val IntentIntegrator.a: Activity
    get() = field("activity").get(this) as Activity

internal val IntentIntegrator.b: Fragment?
    get() = field("supportFragment").get(this) as Fragment?

@Suppress("UNCHECKED_CAST")
internal val IntentIntegrator.c: MutableMap<String, Any>
    get() = field("moreExtras").get(this) as MutableMap<String, Any>

internal var IntentIntegrator.d: Class<*>?
    get() = field("captureActivity").get(this) as Class<*>?
    set(value) = field("captureActivity").set(this, value)

internal val IntentIntegrator.e: Int
    get() = field("requestCode").getInt(this)
