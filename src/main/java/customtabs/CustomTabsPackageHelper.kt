/*
 * Holds the log tag and the cached custom tabs package choice.
 */
package customtabs

object CustomTabsPackageHelper {
    @JvmField val TAG: String = CustomTabsPackageHelper::class.java.simpleName
    @JvmStatic var packageName: String? = null
}
