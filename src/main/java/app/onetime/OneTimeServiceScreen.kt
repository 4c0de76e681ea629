/*
 * A navigation screen that opens OneTimeServiceActivity through an intent carrying the balance
 * category given at construction.
 */
package app.onetime

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.services.onetime.OneTimeServiceActivity
import navigation4.Screen

class OneTimeServiceScreen(private val balanceCategory: String, ) : Screen {
    /**
     * This adds nothing of its own and defers to the Screen interface's default.
     */
    override fun createFragment(fragmentManager: FragmentFactory): Fragment? {
        return super.createFragment(fragmentManager)
    }

    /**
     * The name is the fully qualified class name, so every instance reports the same name whatever
     * its category.
     */
    override fun getScreenName(): String {
        return OneTimeServiceScreen::class.java.name
    }

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, OneTimeServiceActivity::class.java)
        // The category travels under the "BALANCE_CATEGORY" extra key, and any reader of the
        // intent must use that same key.
        intent.putExtra("BALANCE_CATEGORY", balanceCategory)
        return intent
    }
}
