/*
 * Renders a chart item as a nested list. The holder's own view is a RecyclerView driven by a
 * DisplayAdapter. Each bind flattens the item's header, per-entity totals and participants into
 * line and sub-line models, and these replace the adapter's items.
 */
package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.tabs3.ShopTabsConfig
import app.ui.adapters.BundleInfoLineViewHolder.BundleInfoLineModel
import app.ui.adapters.SubLineViewHolder.BundleInfoSubLineModel
import my.beeline.hub.data.models.details.ChartItem

class ChartViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    val adapter = DisplayAdapter(containerView as RecyclerView, ShopTabsConfig(25))

    init {
        (containerView as RecyclerView).adapter = adapter
        // Keeps the inner list from taking part in nested scrolling with its parent.
        containerView.isNestedScrollingEnabled = false
    }

    data class ChartModel(
            val data: ChartItem,
    ) : DisplayItem()

    override fun bind(position: Int, item: Any) {
        if (item is ChartModel) {
            // The order is the header line first, then for each entity its total line (if any)
            // followed by its participant sub-lines. For example, one entity with a total and two
            // participants gives four items.
            val list = mutableListOf<DisplayItem>()
            with(item.data) {
                list.add(BundleInfoLineModel(label, text, color))
                entities?.forEach {
                    it.total?.let {
                        list += BundleInfoLineModel(it.label, it.valueText, it.color)
                    }
                    it.participants?.forEach {
                        list += BundleInfoSubLineModel(it.label, it.valueText, it.color)
                    }
                }
            }
            adapter.items = list
        }
    }
}
