package app.utils

import android.app.Activity
import android.app.DatePickerDialog

/** Receives the picked date; month is zero-based, as DatePicker gives it. */
interface DatePickerCallback {
    fun onDateSet(day: Int, month: Int, year: Int)
}

object DialogUtils {

    /** Opens a date picker starting at the given date; the picked date goes to [callback]. */
    @JvmStatic
    fun showDatePicker(activity: Activity, year: Int, month: Int, day: Int, callback: DatePickerCallback) {
        DatePickerDialog(activity, DateSetForwarder(callback), year, month, day).show()
    }
}
