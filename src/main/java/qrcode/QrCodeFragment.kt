/*
 * Shows a QR code for the stored id under a titled toolbar. setupView sets up the toolbar, then
 * encodes the integer saved under "id" as a 250 by 250 QR matrix. It converts the matrix to black
 * and white pixels and displays the bitmap; any failure is only logged. createBinding supplies the
 * view binding that setupView casts back to its concrete type.
 */
package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import app.clicks.RegistrationClickListener

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import dagger.hilt.android.AndroidEntryPoint

import ui.setToolbarTitle as title

import javax.inject.Inject

import logging.Logger

import prefs.SharedPrefHelper
import base.BaseBindingFragment

import tech.gartaro.medinc.R
import app.binding.QrCodeFragmentBinding

@AndroidEntryPoint
class QrCodeFragment : BaseBindingFragment<ViewBinding>() {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    override fun setupView(savedInstanceState: Bundle?) {
        (binding as QrCodeFragmentBinding).topAppBarL.let {
            it.topAppBar.title(getString(R.string.qr_code))
            (binding as QrCodeFragmentBinding).topAppBarL.topAppBar.setNavigationOnClickListener(
                RegistrationClickListener(
                    this,
                    6
                )
            )
        }
        // creating writer obj
        try {
            val writer = MultiFormatWriter()
            //generating matrix
            val bitMatrix = writer.encode(sharedPrefHelper.getInt("id").toString(), BarcodeFormat.QR_CODE, 250, 250, null)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // Pixels are stored row by row, so in a 250-wide matrix the point x=3, y=2 lands at
            // index 2 * 250 + 3 = 503.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] =
                        if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            // ARGB_8888 stores each BLACK or WHITE color int set above in full.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            //setting qr code bitmap to imageview
            (binding as QrCodeFragmentBinding).qrCodeIv.setImageBitmap(bitmap)
        } catch (exception: Exception) {
            Logger.log(exception.localizedMessage)
        }

    }

    override fun createBinding(): ViewBinding {
        return QrCodeFragmentBinding.inflate(layoutInflater)
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
