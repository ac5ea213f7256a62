/*
 * Writes the picked date into the date-of-birth field through a string resource. The month is
 * treated as zero-based and shifted by one, so 5 January 1999 passes "5", "01" and "1999", with
 * the day left unpadded.
 */
package app.fenvedor

import app.utils.DatePickerCallback
import tech.gartaro.medinc.R

class DobPickerListener(private val fragment: InternRegFragment) : DatePickerCallback {
    override fun onDateSet(year: Int, month: Int, day: Int) {
        fragment.binding!!.dobTv.text = fragment.getString(
            R.string.dob_format,
            day.toString(),
            String.format("%02d", month + 1),
            String.format("%02d", year),
        )
    }
}
