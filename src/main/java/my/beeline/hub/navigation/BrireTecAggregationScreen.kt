package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.dynamic_feature.BrireTecFacade

/**
 * Screen whose intent comes entirely from the BrireTec facade, keyed by the deeplink type.
 */
class BrireTecAggregationScreen(
    private val deeplinkType: BrireTecFacade.BrireTecType,
) : Screen() {
    override fun getActivityIntent(context: Context): Intent = BrireTecFacade.getBrireTecActivityIntent(deeplinkType)
}
