package tech.gartaro.medinc.cv

import android.graphics.Typeface
import android.widget.TextView
import font.FontCache

/** The app's one bundled font (the same asset MedincApp puts in place of the monospace face). */
internal const val APP_FONT = "fonts/Roboto-Regular.ttf"

/**
 * Puts the bundled font on a custom view. With no [style] given, the view keeps the style its
 * layout asked for (android:textStyle). If the asset cannot be loaded, the view keeps its
 * default typeface.
 */
internal fun TextView.applyAppFont(style: Int = typeface?.style ?: Typeface.NORMAL) {
    val font = FontCache.getTypeface(APP_FONT, context) ?: return
    setTypeface(font, style)
}
