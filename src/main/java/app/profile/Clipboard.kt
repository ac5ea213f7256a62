/*
 * Copies a text view's current text to the system clipboard as a plain-text clip with no label.
 */
package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView

/** Puts the view's text on the clipboard. */
fun copyToClipboard(view: TextView) {
    val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, view.text))
}
