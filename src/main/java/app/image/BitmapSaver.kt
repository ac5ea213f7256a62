/*
 * Writes a Bitmap as a PNG named fileName into the app's private files directory and returns that
 * File, or null when there is no bitmap or the write throws.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class BitmapSaver(private val bitmap: Bitmap?, private val context: Context, private val fileName:String) {

    fun save(): File? {
        if (bitmap == null) return null

        // FileOutputStream truncates an existing file, so saving twice under one name overwrites
        // the first image.
        val imagePath = File(context.filesDir, "$fileName.png")
        val out: OutputStream?
        try {
            out = FileOutputStream(imagePath)
            try {
                // PNG is lossless, so compress ignores the quality value 80.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, out)
                out.flush()
            } finally {
                // Closing in finally releases the stream even when compress or flush throws; that
                // exception still reaches the outer catch.
                out.close()
            }

        } catch (e: Exception) {
            Logger.ROOT.log(e.localizedMessage)
            // No file was saved, so there is no path to give.
            return null

        }

        Logger.ROOT.log(imagePath.absolutePath)
        return imagePath
    }
}
