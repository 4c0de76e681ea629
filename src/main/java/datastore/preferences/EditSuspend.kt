/*
 * Extension that copies Preferences into a MutablePreferences, runs a suspending edit on it and
 * returns the copy.
 */
package datastore.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

object EditSuspend {
    suspend inline fun Preferences.edit(crossinline modify: suspend (MutablePreferences) -> Unit) = toMutablePreferences().apply { modify(this) }
}
