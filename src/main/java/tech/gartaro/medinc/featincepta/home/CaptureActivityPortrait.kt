/*
 * Barcode capture screen with no overrides, behaving exactly as CaptureActivity.
 */
package tech.gartaro.medinc.featincepta.home

import com.journeyapps.barcodescanner.CaptureActivity

class CaptureActivityPortrait : CaptureActivity()
