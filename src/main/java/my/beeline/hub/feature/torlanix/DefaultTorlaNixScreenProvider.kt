/*
 * Gives this feature's screen as an activity screen whose intent is built from the context and the
 * fromTariff flag.
 */
package my.beeline.hub.feature.torlanix

import my.beeline.hub.feature.torlanix.api.TorlaNixScreenProvider
import my.beeline.hub.navigation.BeeActivityScreen

class DefaultTorlaNixScreenProvider : TorlaNixScreenProvider {
    override fun getScreen(fromTariff: Boolean) =
        BeeActivityScreen { context ->
            TorlaNixActivity.getIntent(context, fromTariff)
        }
}
