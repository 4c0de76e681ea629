/*
 * Opens TelbeRaDetailsActivity for one SolsaRix, packed with navigatedFrom into that activity's
 * own Args type.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsActivity

class TelbeRaDetailsScreen(solsaRix: SolsaRix, val navigatedFrom: String) : Screen() {
    /**
     * Built once during construction, so every call to getIntent receives this same Args instance.
     */
    val args = TelbeRaDetailsActivity.Args(solsaRix, navigatedFrom)

    override fun getActivityIntent(context: Context): Intent =
        TelbeRaDetailsActivity.getIntent(context, args)
}
