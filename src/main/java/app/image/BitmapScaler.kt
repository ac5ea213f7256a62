package app.image

import android.graphics.Bitmap
import kotlin.math.roundToInt

class BitmapScaler(private val bitmap: Bitmap?, private val scale: Float, private val filter: Boolean) {

    fun scaleBitmap(): Bitmap? {
        if (bitmap == null) return null
        // Determine how much to scale: the dimension requiring less scaling is
        // closer to the its side. This way the image always stays inside your
        // bounding box AND either x/y axis touches it.
        val ratio = (scale / bitmap.width).coerceAtMost(scale / bitmap.height)
        val width = (ratio * bitmap.width).roundToInt()
        val height = (ratio * bitmap.height).roundToInt()

        return Bitmap.createScaledBitmap(
            bitmap, width,
            height, filter
        )
    }
}
