package my.beeline.hub.data.converter

import app.display.DisplayItem
import app.dashboard.viewholders.NotificationViewHolder
import app.priceplan.BundlesViewHolder
import app.priceplan.TextValueViewHolder
import my.beeline.hub.coredata.models.BundleGroup
import postpaid.ui.PostpaidAccessViewHolder

object BundlesConverter {
    /**
     * Items of any type other than the four matched below are dropped without notice, and the
     * output keeps the input order. A null list gives an empty result.
     */
    fun convertToBundleModel(
        subsSectionList: List<*>?,
        source: String
    ): List<DisplayItem> {
        val list = ArrayList<DisplayItem>()
        subsSectionList?.let {
            for (item in it) when (item) {
                is BundleGroup -> {
                    // A group with null bundles or a null name still yields a model, with an empty
                    // list or empty name.
                    list.add(
                        BundlesViewHolder.BundleModel(
                            source,
                            item.bundles ?: emptyList(),
                            item.name ?: "",
                            item.showHeader,
                            item.showGroup
                        )
                    )
                }
                is TextValueViewHolder.TextValueModel -> {
                    // These models are passed through as they are, not rebuilt.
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
