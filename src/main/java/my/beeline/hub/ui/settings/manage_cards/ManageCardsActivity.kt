/*
 * Hosts the card-management screen: onCreate sets a toolbar titled by the localized
 * "managing_cards" text, then shows the ManageCardsFragment through the base host.
 */
package my.beeline.hub.ui.settings.manage_cards

import android.os.Bundle
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import app.ui.managecards.ManageCardsFragment

class ManageCardsActivity : BaseFragmentHostActivity() {

    /**
     * Built when the activity is constructed, before onCreate shows it.
     */
    val manageCardsFragment: ManageCardsFragment = ManageCardsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(localizer["managing_cards"])

        showFragment(manageCardsFragment)
    }
}
