/*
 * Navigation target for card management that opens ManageCardsActivity through an explicit intent,
 * supplies no fragment and names itself by its fully qualified class name.
 */
package app.ui.managecards

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.settings.manage_cards.ManageCardsActivity
import navigation4.Screen

class ManageCardsScreen : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, ManageCardsActivity::class.java)
    }

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? = null
    override fun getScreenName(): String = ManageCardsScreen::class.java.name
}
