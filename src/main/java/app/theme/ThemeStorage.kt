/*
 * Stores the chosen appearance in a private SharedPreferences file named "theme" and applies it
 * through AppCompatDelegate. setMode turns a ThemeMode into a night-mode constant, passes it to
 * applyMode, and then saves that int under "mode". getMode and applyMode both yield the light
 * appearance, whatever is stored or requested.
 */
package app.theme

import app.analytics3.AnalyticsTracker
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.content.edit

internal class ThemeStorage(
    context: Context,
    private val listener: AnalyticsTracker
) : AppearanceSource {

    private val preferences = context.getSharedPreferences(
        "theme",
        Context.MODE_PRIVATE
    )
    private val lock = ThemeLock()

    override fun getMode(): ThemeMode {
        return ThemeMode.LIGHT
    }

    override fun setMode(mode: ThemeMode) {
        // For example, DARK maps to MODE_NIGHT_YES, and that constant is what gets saved.
        val modeB = when (mode) {
            ThemeMode.LIGHT -> MODE_NIGHT_NO
            ThemeMode.DARK -> MODE_NIGHT_YES
            ThemeMode.SYSTEM -> MODE_NIGHT_FOLLOW_SYSTEM
        }
        applyMode(modeB)
        // With commit = true, the write happens synchronously and the thread waits until it
        // finishes.
        preferences.edit(commit = true) { putInt("mode", modeB) }
    }

    fun applyMode(mode: Int) {
        // The light appearance is applied whatever mode is requested
        if (AppCompatDelegate.getDefaultNightMode() != MODE_NIGHT_NO) {
            // The call is skipped when the mode is already light, since each change makes
            // AppCompat apply the new mode to running activities.
            AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
        }
    }
}
