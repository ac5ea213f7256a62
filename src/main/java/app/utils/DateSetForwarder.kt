/*
 * Passes the date chosen in a date picker dialog on to a DatePickerCallback, reordering the
 * arguments to day, month, year.
 */
package app.utils

import android.app.DatePickerDialog
import android.widget.DatePicker

class DateSetForwarder(private val callback: DatePickerCallback) : DatePickerDialog.OnDateSetListener {

	override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
		// The month is forwarded unchanged, so it stays zero-based as DatePicker reports it.
		callback.onDateSet(dayOfMonth, month, year)
	}
}
