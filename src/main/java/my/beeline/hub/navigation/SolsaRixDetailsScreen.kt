/*
 * Opens SolsaRixDetailsActivity for one SolsaRix, packed together with navigatedFrom into Args.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsActivity

class SolsaRixDetailsScreen(solsaRix: SolsaRix, val navigatedFrom: String) : Screen() {
    /**
     * Built once during construction, so every getActivityIntent call reuses this same Args
     * instance.
     */
    val args = SolsaRixDetailsActivity.Args(solsaRix, navigatedFrom)

    override fun getActivityIntent(context: Context): Intent =
        SolsaRixDetailsActivity.newIntent(context, args)
}
