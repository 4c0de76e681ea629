package app.ui.managecards

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.q_2
import my.beeline.hub.ui.oldsettings.managecards.ManageCardsActivity
import network4.Screen

/**
 * Opens only as an activity; createFragment always returns null and the class name is the screen
 * identifier.
 */
class ManageCardsScreen : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, ManageCardsActivity::class.java)
    }

    override fun createFragment(fragmentFactory: q_2): Fragment? = null
    override fun screenName(): String = ManageCardsScreen::class.java.name
}
