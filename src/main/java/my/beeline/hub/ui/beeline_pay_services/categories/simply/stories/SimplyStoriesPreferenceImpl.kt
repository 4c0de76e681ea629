/*
 * Keeps the onboarding flag as a boolean in a private SharedPreferences file. Reads default to
 * false until onboarded() writes true, and nothing here resets it.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.stories

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SimplyStoriesPreferenceImpl(context: Context) : SimplyStoriesPreference {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Reads the stored value on every access instead of caching it, so it reflects the latest
     * write.
     */
    override val isOnboarded: Boolean
        get() = preferences.getBoolean(KEY_SIMPLY_ONBOARDING, false)

    override fun onboarded() {
        preferences.edit {
            putBoolean(KEY_SIMPLY_ONBOARDING, true)
        }
    }

    companion object {
        private const val PREFERENCES_NAME = "SimplyStoriesPreferenceImpl"
        private const val KEY_SIMPLY_ONBOARDING = "SIMPLY_ONBOARDING"
    }
}
