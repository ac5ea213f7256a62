/*
 * Opens a link in a browser that supports custom tabs, or hands it to a fallback when none does.
 * launchCustomTab picks a package by resolving a generic web intent and keeping the handlers that
 * also offer the custom tabs service. It prefers a lone candidate, then the default handler, then
 * a fixed order of known packages. The pick is cached in CustomTabsPackageHelper and reused while
 * it is non-null. hasSpecializedHandlerIntents decides whether the default handler may be chosen.
 */
package customtabs

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.ContextCompat

import browser.BrowserFallback

object CustomTabsLauncher {
    /**
     * These are the known custom tabs providers, tried in this order when neither a single
     * candidate nor the default handler decides.
     */
    private const val CHROME_PACKAGE = "com.android.chrome"
    private const val BETA_CHROME_PACKAGE = "com.chrome.beta"
    private const val DEV_CHROME_PACKAGE = "com.chrome.dev"
    private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"

    @JvmStatic fun launchCustomTab(
        context: Context,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
        fallback: CustomTabFallback?)
    {
        // A cached package skips all the package manager queries below. A null cache, including
        // one that stored a failed lookup, repeats them on every call.
        var packageName: String? = CustomTabsPackageHelper.packageName
        if (packageName == null) {
            // The query resolves a fixed web URL rather than uri, so the choice depends only on
            // general web handlers; this is why one cached result can serve every link.
            val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
            val defaultViewHandlerInfo =
                context.packageManager.resolveActivity(activityIntent, 0)
            var defaultViewHandlerPackageName: String? = null
            if (defaultViewHandlerInfo != null) {
                defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo?.packageName
            }
            val resolvedActivityList = context.packageManager.queryIntentActivities(activityIntent, 0)
            val packagesSupportingCustomTabs: MutableList<String> =
                ArrayList()
            // Keeps each web handler whose package also answers the custom tabs connection action.
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (context.packageManager.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }
            if (packagesSupportingCustomTabs.isEmpty()) {
                packageName = null
            } else packageName = if (packagesSupportingCustomTabs.size == 1) {
                packagesSupportingCustomTabs[0]
            } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && !hasSpecializedHandlerIntents(context, activityIntent)
                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
            ) {
                defaultViewHandlerPackageName
            } else if (packagesSupportingCustomTabs.contains(CHROME_PACKAGE)) {
                CHROME_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(BETA_CHROME_PACKAGE)) {
                BETA_CHROME_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(DEV_CHROME_PACKAGE)) {
                DEV_CHROME_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                LOCAL_PACKAGE
            } else {
                null
            }
            CustomTabsPackageHelper.packageName = packageName
        }

        // Without a package, the given fallback opens the link, or a new BrowserFallback does when
        // none is given.
        if (packageName == null) {
            (fallback ?: BrowserFallback()).open(context, uri)
        } else {
            // On API 22 and above, the referrer extra names this app's package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER,
                    Uri.parse("android-app://" + context.packageName))
            }
            // Setting the package restricts the intent to the chosen browser.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.intent.data = uri
            ContextCompat.startActivity(context, customTabsIntent.intent, null)
        }
    }

    /**
     * Returns true when any web handler's resolved filter declares both data authorities and data
     * paths and has activity info; the caller then skips the default handler. A RuntimeException
     * from the package manager is logged, and the method returns false.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val handlers = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter: IntentFilter = resolveInfo.filter ?: continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            Log.e(CustomTabsPackageHelper.TAG, "Runtime exception while getting specialized handlers")
        }
        return false
    }

    /** Opens the link some other way when no browser supports custom tabs; null: BrowserFallback. */
    interface CustomTabFallback
    {
        fun open(context: Context, uri: Uri)
    }
}
