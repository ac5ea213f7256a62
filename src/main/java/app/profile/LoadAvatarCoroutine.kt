/*
 * Turns a picked image Uri into the profile avatar; loading, scaling and saving each run on the IO
 * dispatcher, and the saved result goes to fragment.avatarFile.
 */
package app.profile

import android.net.Uri
import app.image.BitmapLoader
import app.image.BitmapSaver
import app.image.BitmapScaler
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAvatar(uri: Uri, fragment: ProfileUpdateFragment) {
    val bitmap = withContext(Dispatchers.IO) { BitmapLoader(uri, fragment.requireContext()).load() }
    var scaledBitmap = withContext(
        Dispatchers.IO
    ) { BitmapScaler(bitmap, 512.0f, true).scaleBitmap() }
    // This runs back on the caller's dispatcher, so the preview shows before saving starts.
    fragment.requireBinding().avatarView.setImageBitmap(scaledBitmap)
    fragment.avatarFile = withContext(
        Dispatchers.IO
    ) { BitmapSaver(scaledBitmap, fragment.requireContext(), "avatar").save() }
}
