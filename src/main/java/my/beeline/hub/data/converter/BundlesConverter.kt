/*
 * Turns a mixed, possibly null list of section items into adapter display items, keeping their
 * order. BundleGroup entries are rebuilt as bundle models; text-value, notification and
 * postpaid-access models pass through as they are. Items of any other type are dropped, and a null
 * input gives an empty list.
 */
package my.beeline.hub.data.converter

import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundlesViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.ui.b2b.priceplan.PostpaidAccessViewHolder

object BundlesConverter {
    fun convertToBundleModel(
        subsSectionList: List<*>?,
        source: String
    ): List<DisplayItem> {
        val list = ArrayList<DisplayItem>()
        subsSectionList?.let {
            // The when has no else branch, so unmatched types add nothing; a new item type must
            // get its own branch to show up.
            for (item in it) when (item) {
                is BundleGroup -> {
                    // A null group name becomes an empty string and null bundles become an empty
                    // list. The same source tag is stamped on every bundle model from one call.
                    list.add(
                        BundlesViewHolder.BundleModel(
                            source,
                            item.showHeader,
                            item.showGroup,
                            item.name ?: "",
                            item.bundles ?: emptyList()
                        )
                    )
                }
                is TextValueViewHolder.TextValueModel -> {
                    list.add(item)
                }
                is NotificationViewHolder.NotificationModel -> {
                    list.add(item)
                }
                is PostpaidAccessViewHolder.PostpaidAccessModel -> {
                    list.add(item)
                }
            }
        }
        return list
    }
}
