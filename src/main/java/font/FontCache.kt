/*
 * Process-wide cache of typefaces loaded from app assets by file name, so each font file is read
 * once.
 */
package font

import android.content.Context
import android.graphics.Typeface

object FontCache {
    private val typefaces = HashMap<String, Typeface>()

    fun getTypeface(fontname: String, context: Context): Typeface? {
        var typeface = typefaces[fontname]
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.assets, fontname)
            } catch (e: Exception) {
                // Failures are not cached, so a later call with the same name tries loading again.
                return null
            }

            typefaces[fontname] = typeface
        }
        return typeface
    }


}
