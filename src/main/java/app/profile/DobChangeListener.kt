package app.profile

import android.widget.TextView
import app.utils.DatePickerCallback
import tech.gartaro.medinc.R

class DobChangeListener(val tv: TextView, val fragment: ProfileUpdateFragment) :
    DatePickerCallback {

    /**
     * The picker's month is zero-based, so one is added. Month and day are zero-padded to two
     * digits, so March (month 2) and day 5 become "03" and "05" in dob_format.
     */
    override fun onDateSet(day: Int, month: Int, year: Int) {
        tv.text = fragment.getString(
            R.string.dob_format,
            year.toString(),
            String.format("%02d", month + 1),
            String.format("%02d", day )
        )
    }
}
