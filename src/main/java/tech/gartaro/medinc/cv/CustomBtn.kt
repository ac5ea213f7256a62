package tech.gartaro.medinc.cv

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** Button in the app's font (an android.widget.Button, so Button extensions apply to it). */
class CustomBtn : AppCompatButton {

    init {
        applyAppFont()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)
}
