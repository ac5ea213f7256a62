package tech.gartaro.medinc.util

import android.content.Context
import android.util.AttributeSet

import com.google.android.exoplayer2.ui.DefaultTimeBar

class CustomTimeBar(context: Context, attrs: AttributeSet?) : DefaultTimeBar(context, attrs) {
    // The time bar is never interactive, whatever the caller asks for
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(false)
    }
}
