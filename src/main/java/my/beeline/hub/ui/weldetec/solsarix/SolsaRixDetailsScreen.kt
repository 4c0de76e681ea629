/*
 * Navigation entry that opens the details activity for a SolsaRix, with navigatedFrom always set
 * to "main".
 */
package my.beeline.hub.ui.weldetec.solsarix

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import navigation4.Screen

class SolsaRixDetailsScreen(solsaRix: SolsaRix) : Screen {

    private val args = SolsaRixDetailsActivity.Args(
        solsaRix = solsaRix,
        navigatedFrom = "main"
    )

    override fun createIntent(context: Context): Intent {
        return SolsaRixDetailsActivity.newIntent(context, args)
    }

    /**
     * The screen name is the fully qualified class name.
     */
    override fun getScreenName(): String = SolsaRixDetailsScreen::class.java.name

}
