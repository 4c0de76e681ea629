/*
 * Carries a showcase rewards block: category info, a details action and a nullable list of
 * rewards.
 */
package my.beeline.hub.showcase.models.rewards

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ShowcaseRewardsResponse(
    val categoryInfo: CategoryInfo?,
    val detailsAction: DetailsAction?,
    val rewards: List<RewardDto>?,
)
