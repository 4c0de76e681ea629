package my.beeline.hub.ui.showcase.feature.topActions.ui

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopAction

/**
 * Click of one top action: hands the action's link and id on as a product-item click.
 */
internal class ActionClickWrapper(
    private val onItemClick: (ClickData) -> Unit,
    private val action: TopAction,
) : () -> Unit {

    override fun invoke() {
        onItemClick(ClickData(action.actionUrl, NavigationSource.PRODUCT_ITEM, action.id))
    }
}
