/*
 * Writes a date picked in a date picker into the date-of-birth field of
 * DoctorRegistrationFragment.
 */
package app.fenvedor

import app.utils.DatePickerCallback
import tech.gartaro.medinc.R

class DateOfBirthListener(val fragment: DoctorRegistrationFragment) : DatePickerCallback{
    override fun onDateSet(day: Int, month: Int, year: Int) {
        // The year comes first, then the month plus one, then the day, both padded to two digits:
        // day 5, month 2 gives "05" and "03".
        fragment.binding!!.dobTv.text = fragment.getString(R.string.dob_format,year.toString(),
            String.format("%02d",month + 1), String.format("%02d",day))
    }
}
