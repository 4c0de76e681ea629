package my.beeline.hub.ui.showcase.feature.services.ui

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.ui.showcase.feature.services.domain.model.Service

/**
 * Click on a row of the services sheet: opens the service as a product item, by its id.
 */
internal class ServiceClickAction(
    private val onItemClick: (ClickData) -> Unit,
    private val service: Service,
) : () -> Unit {
    override fun invoke() {
        onItemClick(ClickData("", NavigationSource.PRODUCT_ITEM, service.id))
    }
}
