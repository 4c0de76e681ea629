/*
 * Renders one ChartItem as a nested list. The holder owns an inner RecyclerView, driven by a
 * DisplayAdapter built with BundleInfoItemViewHolderFactory. Each bind flattens the chart item
 * into line and sub-line models and hands the whole list to that adapter, so rows from a
 * previously bound item never linger.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.view.View

import my.beeline.hub.data.models.details.ChartItem
import my.beeline.hub.databinding.ItemBundleInfoBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoItemLineViewHolder.BundleInfoLineModel
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoItemSubLineViewHolder.BundleInfoSubLineModel
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.factory.BundleInfoItemViewHolderFactory

@OptIn(ExperimentalStdlibApi::class)
class BundleInfoViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    data class BundleInfoModel(
        val data: ChartItem
    ) : DisplayItem()

    private val binding: ItemBundleInfoBinding = ItemBundleInfoBinding.bind(containerView)
    private val adapter: DisplayAdapter = DisplayAdapter(binding.rvBundleInfoList, BundleInfoItemViewHolderFactory())

    init {
        val rvBundleInfoList = binding.rvBundleInfoList
        rvBundleInfoList.adapter = adapter
        /**
         * With nested scrolling off, the inner list does not take part in nested scroll handling
         * with the container that holds it.
         */
        rvBundleInfoList.isNestedScrollingEnabled = false
    }

    override fun bind(item: Any, position: Int) {
        when (item) {
            is BundleInfoModel -> {
                val data = item.data
                // Rows are ordered as the chart item's own header line, then for each entity its
                // total line followed by its participants as sub-lines. For example, one entity
                // with a total and two participants yields header, line, sub-line, sub-line.
                buildList<DisplayItem> {
                    add(
                        BundleInfoLineModel(
                            label = data.label,
                            value = data.text,
                            color = data.color
                        )
                    )
                    // Null entities, totals or participants are simply skipped, so a ChartItem
                    // with no entities still shows its header line.
                    data.entities?.forEach { entity ->
                        entity.total?.let {
                            add(
                                BundleInfoLineModel(
                                    label = it.label,
                                    value = it.valueText,
                                    color = it.color
                                )
                            )
                        }
                        entity.participants?.forEach { participant ->
                            add(
                                BundleInfoSubLineModel(
                                    label = participant.label,
                                    value = participant.valueText,
                                    color = participant.color,
                                )
                            )
                        }
                    }
                }.toMutableList().let(adapter::update)
            }
        }
    }
}
