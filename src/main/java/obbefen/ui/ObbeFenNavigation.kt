package obbefen.ui

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.elmetix.api.ObbeFenArgs
import my.beeline.hub.feature.elmetix.ui.ObbeFenActivity
import navigation4.Screen

/**
 * Screen entry that opens ObbeFenActivity with the given args; screenName uses this
 * class's fully qualified name.
 */
class ObbeFenNavigation(
    private val args: ObbeFenArgs,
) : Screen {
    override fun getScreenName(): String = ObbeFenNavigation::class.java.name

    override fun createIntent(context: Context): Intent = ObbeFenActivity.create(
        context = context,
        args = args,
    )
}
