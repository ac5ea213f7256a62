/*
 * Decodes the image behind a content Uri into a Bitmap through the context's ContentResolver, and
 * returns null when no Uri was given.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

class BitmapLoader(private val uri: Uri?, private val context: Context) {

    fun load(): Bitmap? {
        val bitmap: Bitmap?
        if (uri == null) return null

        // API 28 and up decode through ImageDecoder, older releases through MediaStore; errors
        // from either are not caught here and reach the caller.
        bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)

        }

        return bitmap
    }
}
