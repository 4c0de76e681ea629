package storage

import android.content.SharedPreferences

/**
 * Token and session values kept in shared preferences. One editor is kept, so values put through
 * it in separate calls are all written by the next apply() or commit().
 */
class TokenStorage(private val prefs: SharedPreferences) {

    val editor: SharedPreferences.Editor = prefs.edit()

    /** The stored text for key, or "" when there is none. */
    fun get(key: String): String = prefs.getString(key, null) ?: ""
}
