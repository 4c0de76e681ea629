@file:JvmName("SharedPreferenceManagerKt")

package com.zalderio.flycommons

import android.content.SharedPreferences

/**
 * Copies entries one at a time, and each write is applied on its own. Values that are not Boolean,
 * Float, Int, Long, String, string set or null are skipped.
 */
internal fun SharedPreferences.copyTo(dest: SharedPreferences) = all.forEach { (key, value) -> dest[key] = value }

/**
 * Uses apply(), so the file is emptied asynchronously.
 */
internal fun SharedPreferences.clear() {
    edit { it.clear() }
}

/**
 * Runs the operation on a fresh editor and applies it. The write is asynchronous, with no result
 * reported.
 */
fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
    edit().apply(operation).apply()
}

private operator fun SharedPreferences.set(key: String, value: Any?) {
    when (value) {
        is Boolean -> edit { it.putBoolean(key, value) }
        is Float -> edit { it.putFloat(key, value) }
        is Int -> edit { it.putInt(key, value) }
        is Long -> edit { it.putLong(key, value) }
        is String -> edit { it.putString(key, value) }
        is Set<*> -> edit { it.putStringSet(key, value.filterIsInstance<String>().toSet()) }
        // Putting a null String removes the key, so a null value leaves nothing behind in the
        // destination.
        null -> edit { it.putString(key, value) }
        else -> LogMessage.v(FlyExtensions.getTAG(this), "Unsupported Type: $value")
    }
}
