/*
 * Returns a plain explicit intent that starts ManageCardsActivity, with no extras or flags set.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.ui.settings.manage_cards.ManageCardsActivity

class CardManagementScreen : Screen() {
    override fun getActivityIntent(context: Context): Intent = Intent(context, ManageCardsActivity::class.java)
}
