/*
 * Text view that always uses the bold style of the bundled font.
 */
package tech.gartaro.medinc.cv

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text in the bold style of the app's font. */
class CustomBoldTv : AppCompatTextView {

    /**
     * Runs after the super constructor has applied XML attributes, so BOLD overrides any
     * android:textStyle.
     */
    init {
        applyAppFont(Typeface.BOLD)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)
}
