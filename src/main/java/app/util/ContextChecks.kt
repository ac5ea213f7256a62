package app.util

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import browser.BrowserFallback
import customtabs.CustomTabsLauncher

object ContextChecks {

    /** Opens the link in a custom tab, or in the browser when no browser supports custom tabs. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        CustomTabsLauncher.launchCustomTab(
            activity, CustomTabsIntent.Builder().build(), Uri.parse(url), BrowserFallback()
        )
    }
}
