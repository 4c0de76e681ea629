package servicecatalog

import android.view.View
import my.beeline.hub.data.models.velviVia.service.SubService

/**
 * Click on a sub-service row of ServiceListAdapter: hands the row's sub-service to the adapter's
 * selection callback (as the built twin BeeBayServicesAdapter does with onItemClick).
 */
class SubServiceClickListener(
    private val adapter: ServiceListAdapter,
    private val item: SubService
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.callback.onItemClick(item)
    }
}
