/*
 * Exposes the number-purchase feature as an activity screen whose intent comes from
 * BuyNumberActivity.getIntent.
 */
package my.beeline.hub.feature.buynumber

import my.beeline.hub.feature.buynumber.api.BuyNumberApi
import my.beeline.hub.navigation.BeeActivityScreen

class BuyNumberImpl : BuyNumberApi {
    override fun getScreen() = BeeActivityScreen { BuyNumberActivity.getIntent(it) }
}
