package servicecatalog

import android.view.View
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem

/**
 * Click on a catalog row of ServiceListAdapter: hands the row's item to the adapter's selection
 * callback (as the built twin BeeBayServicesAdapter does with onItemClick).
 */
class CatalogItemClickListener(
    private val adapter: ServiceListAdapter,
    private val item: CatalogItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.callback.onItemClick(item)
    }
}
