package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store. Keys are plain strings at the call sites; a missing key reads as "",
 * 0 or false.
 */
class SharedPrefHelper(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("medinc_preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    // Drops every stored value, as on logout.
    fun clear() = preferences.edit().clear().apply()
}
