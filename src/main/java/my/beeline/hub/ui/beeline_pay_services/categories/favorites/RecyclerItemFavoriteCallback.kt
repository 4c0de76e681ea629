/*
 * Adds an empty default more-button handler to the item click callback, so subclasses override
 * only what they need.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites

import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

abstract class RecyclerItemFavoriteCallback : RecyclerItemClickCallback {

    open fun onMoreButtonClick(any: Any) {}
}
