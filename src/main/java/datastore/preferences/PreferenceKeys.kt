/*
 * Wraps booleanPreferencesKey so callers create Boolean DataStore keys by name through one inline
 * helper.
 */
package datastore.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

object PreferenceKeys {
    @Suppress("NOTHING_TO_INLINE")
    inline fun booleanKey(name: String): Preferences.Key<Boolean> {
        return booleanPreferencesKey(name)
    }
}
