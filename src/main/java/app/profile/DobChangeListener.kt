package app.profile

import android.widget.TextView
import app.utils.DatePickerCallback
import tech.gartaro.medinc.R

class DobChangeListener(val tv: TextView, val fragment: ProfileUpdateFragment) :
    DatePickerCallback {

    /**
     * Month and day are zero-padded to two digits, so month 3 and day 5 become "03" and "05" in
     * dob_format.
     */
    override fun onDateSet(day: Int, month: Int, year: Int) {
        tv.text = fragment.getString(
            R.string.dob_format,
            year.toString(),
            String.format("%02d", month ),
            String.format("%02d", day )
        )
    }
}
