/*
 * Launches OrderDialogActivity for an action string, carrying an analytics Bundle and a
 * super-power-tariff flag into its intent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.dialog.OrderDialogActivity

/**
 * With the defaults, a caller that gives only action still passes an empty Bundle and false.
 */
class DialogsScreen(
    private val action: String,
    private val analyticsBundle: Bundle = Bundle(),
    private val isSuperPowerTariff: Boolean = false
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return OrderDialogActivity.getIntent(
            context,
            action,
            analyticsBundle,
            isSuperPowerTariff
        )
    }
}
