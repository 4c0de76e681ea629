/*
 * Navigation screen that opens TelbeRaDetailsActivity for a SolsaRix, with navigatedFrom always
 * set to "main"; args is built once per factory, so every intent it creates carries the same Args
 * under ARGS_KEY.
 */
package my.beeline.hub.ui.weldetec.telbera

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import navigation4.Screen

class TelbeRaIntentFactory(solsaRix: SolsaRix) : Screen {

    override fun getScreenName(): String = TelbeRaIntentFactory::class.java.name

    val args = TelbeRaDetailsActivity.Args(solsaRix, "main")

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, TelbeRaDetailsActivity::class.java)
        intent.putExtras(bundleOf(TelbeRaDetailsActivity.ARGS_KEY to args))
        return intent
    }

}
