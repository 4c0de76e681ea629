/*
 * Carries one CatalogItem and turns it into an intent through DorteDorSubServicesActivity's
 * IntentFactory; this class neither reads nor changes the item.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.ui.beeline_pay_services.subservices.DorteDorSubServicesActivity

class DorteDorContainerScreen(
    val service: CatalogItem,
) : Screen() {
    override fun getActivityIntent(context: Context): Intent =
        DorteDorSubServicesActivity.IntentFactory.createIntent(context, service)
}
