/*
 * Converts a ShowcaseTopActionsResponse into the TopActions model for the top actions showcase.
 * The header's action button is enabled only when the details action has both a non-empty name and
 * a non-empty url. Items whose id, icon url, action url or title fail takeIfNotEmpty are dropped.
 * The remaining items keep their order, and a null item list becomes an empty one.
 */
package my.beeline.hub.ui.showcase.feature.topActions.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.experiments.getStringValue
import my.beeline.hub.showcase.models.top_actions.ShowcaseTopActionsResponse
import my.beeline.hub.utils.takeIfNotEmpty

object TopActionsMapper {
    /**
     * Throws IllegalArgumentException when categoryInfo or its title is null, so one bad header
     * fails the whole mapping even if its items are valid.
     */
    fun map(response: ShowcaseTopActionsResponse): TopActions {
        return TopActions(
            header = LayoutHeader(
                title = requireNotNull(response.categoryInfo?.title),
                isActionButtonExist = !response.detailsAction?.name.isNullOrEmpty()
                    && !response.detailsAction?.url.isNullOrEmpty(),
                actionText = response.detailsAction?.name.orEmpty(),
                actionLink = response.detailsAction?.url.orEmpty(),
            ),
            items = response.topActions
                ?.mapNotNull {
                    // Each guard returns null from the lambda, so a failing field skips only this
                    // item, and a null item is skipped too.
                    val id = it?.id?.takeIfNotEmpty() ?: return@mapNotNull null
                    val iconUrl = it.iconUrl?.takeIfNotEmpty() ?: return@mapNotNull null
                    val actionUrl = it.url?.takeIfNotEmpty() ?: return@mapNotNull null
                    val title = it.title?.takeIfNotEmpty() ?: return@mapNotNull null
                    val titleB = it.titleB
                    // For example, id PRICEPLAN with titleB "X" shows "X" when the experiment
                    // value is VariantA, but shows title when it is BaseVariant or when titleB is
                    // empty.
                    TopAction(
                        id = id,
                        // The price plan action shows the alternative title outside the base variant
                        title = if (id == "PRICEPLAN" && !titleB.isNullOrEmpty()
                            && TopActionsPricePlanABTestExperiment.getStringValue() !=
                            TopActionsPricePlanABTestExperiment.AB_TEST_TOP_ACTIONS_PRICE_PLAN_BASE
                        ) titleB else title,
                        iconUrl = iconUrl,
                        actionUrl = actionUrl,
                    )
                }
                .orEmpty(),
        )
    }
}
