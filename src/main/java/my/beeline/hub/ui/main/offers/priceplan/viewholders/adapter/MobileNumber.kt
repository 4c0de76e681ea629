/*
 * Pairs an FmcBundle number with its NumberDetail rows as one expandable list item, passing the
 * expanded flag (false by default) to the ExpandableItem base.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter

import my.beeline.hub.coredata.models.FmcBundle
import my.beeline.hub.coredata.models.NumberDetail
import my.beeline.hub.ui.common.adapter.ExpandableViewHolder

data class MobileNumber(
        val number: FmcBundle,
        val details: ArrayList<NumberDetail>,
        val expanded: Boolean = false
) : ExpandableViewHolder.ExpandableItem(expanded)
