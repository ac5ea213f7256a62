package browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import customtabs.CustomTabsLauncher

/** Opens the link in whatever app views web links, for when no browser supports custom tabs. */
class BrowserFallback : CustomTabsLauncher.CustomTabFallback {

    override fun open(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
