/*
 * Click handler usable as a plain function: a service whose category id is exactly "ALL" routes to
 * onAllClick with its own id, and every other service routes to onProductClick.
 */
package app.services.ui

import app.services4.Service
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource

class ServiceClickAction(
    private val service: Service,
    private val onAllClick: (categoryId: String?) -> Unit,
    private val onProductClick: (ClickData) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (service.categoryId == "ALL") {
            onAllClick(service.id)
        } else {
            // The request carries an empty first field, the product-item navigation source and the
            // service's id.
            onProductClick(
                ClickData(
                    "",
                    NavigationSource.PRODUCT_ITEM,
                    service.id
                )
            )
        }
    }
}
