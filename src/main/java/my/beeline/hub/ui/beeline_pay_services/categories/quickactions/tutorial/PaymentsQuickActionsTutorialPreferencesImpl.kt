/*
 * Stores the tutorial-shown flag as one boolean in a private SharedPreferences file, and sets it
 * back to false on logout through clear.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial

import android.content.Context
import my.beeline.hub.data.auth.LogoutCleanable

internal class PaymentsQuickActionsTutorialPreferencesImpl(
    context: Context
) : PaymentsQuickActionsTutorialPreferences, LogoutCleanable {

    private val preferences = context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
    /**
     * A single editor is created once and reused for every write; apply writes asynchronously.
     */
    private val editor = preferences.edit()

    override fun oneClickTutorialShowed() {
        editor.putBoolean(KEY_ONE_CLICK_TUTORIAL, true)
            .apply()
    }

    /**
     * Returns false when the key is absent, so a new install reads as not shown.
     */
    override fun oneClickTutorialIsShown() = preferences.getBoolean(KEY_ONE_CLICK_TUTORIAL, false)

    override fun clear() {
        editor.putBoolean(KEY_ONE_CLICK_TUTORIAL, false)
            .apply()
    }

    private companion object {

        private const val PREFERENCE_FILE_KEY = "PaymentsQuickActionsTutorial"

        private const val KEY_ONE_CLICK_TUTORIAL = "TUTORIAL_PAYMENTS_QUICK_ACTIONS"
    }
}
