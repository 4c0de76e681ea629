/*
 * Opens DorteDorSubServicesActivity on one fixed catalog entry instead of an entry picked by the
 * caller.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.ui.beeline_pay_services.subservices.DorteDorSubServicesActivity

class EspServiceContainerScreen : Screen() {

    /**
     * A new CatalogItem is built on each call with id 23 and a title read from string resources
     * through the given context.
     */
    override fun getActivityIntent(context: Context): Intent =
        DorteDorSubServicesActivity.IntentFactory.createIntent(
            context,
            CatalogItem(displayName = context.getString(R.string.esp_container_title), id = 23L)
        )
}
