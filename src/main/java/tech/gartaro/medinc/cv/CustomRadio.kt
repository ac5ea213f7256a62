/*
 * Radio button in the bundled app font. Init runs after the super constructor, so the layout's
 * android:textStyle survives.
 */
package tech.gartaro.medinc.cv

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** Radio button in the app's font. */
class CustomRadio : AppCompatRadioButton {

    init {
        applyAppFont()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)
}
