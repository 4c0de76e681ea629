/*
 * Builds an explicit Intent for the BrariLiaActivity in this app's package, passing the caller's
 * type string under a key that stays private here.
 */
package my.beeline.hub.dynamic_feature

import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder

object BrariLiaFacade {

    private val BALANCE_TYPE_KEY = "INTENT_BALANCE_TYPE"

    fun getBrariLiaActivity(type: String) = Intent().apply {
        putExtra(BALANCE_TYPE_KEY, type)
        setClassName(
            AppIdHolder.applicationId,
            "my.beeline.hub.balance_exchange.BrariLiaActivity",
        )
    }
}
