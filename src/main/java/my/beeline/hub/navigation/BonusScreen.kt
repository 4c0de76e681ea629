/*
 * Builds its intent by passing the status, title and subtitle strings unchanged to
 * BonusActivity.getIntent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.ui.bonus.BonusActivity

class BonusScreen(
    val status: String,
    val title: String,
    val subtitle: String,
) : Screen() {
    override fun getActivityIntent(context: Context): Intent = BonusActivity.getIntent(context, status, title, subtitle)
}
