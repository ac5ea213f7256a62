package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /** Today's date in the given pattern. */
    @JvmStatic
    fun formatNow(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /** Reads [value] with [fromPattern] and writes it with [toPattern]; no value gives "". */
    @JvmStatic
    fun reformatDate(value: String?, fromPattern: String, toPattern: String): String {
        val date = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(value ?: return "")
        return SimpleDateFormat(toPattern, Locale.getDefault()).format(date!!)
    }
}
