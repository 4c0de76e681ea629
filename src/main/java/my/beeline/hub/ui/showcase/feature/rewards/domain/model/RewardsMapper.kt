/*
 * Turns a rewards response into the Rewards model: builds the header from the category title and
 * details action, then maps each DTO to a Reward and drops incomplete ones.
 */
package my.beeline.hub.ui.showcase.feature.rewards.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.showcase.models.rewards.RewardDto
import my.beeline.hub.showcase.models.rewards.ShowcaseRewardsResponse
import my.beeline.hub.utils.takeIfNotEmpty

object RewardsMapper {
  fun map(response: ShowcaseRewardsResponse): Rewards {
    val title = response.categoryInfo?.title
    val actionName = response.detailsAction?.name
    val actionUrl = response.detailsAction?.url

    // A null or empty title throws IllegalStateException, so the whole response fails.
    check(!title.isNullOrEmpty()) { "Rewards data mapping error, title must not be empty" }

    // The details button shows only when both name and url are non-empty; otherwise the header
    // gets empty strings.
    val showDetailsAction = actionName.isNullOrEmpty().not() && actionUrl.isNullOrEmpty().not()

    val layoutHeader = LayoutHeader(
      title = title,
      isActionButtonExist = showDetailsAction,
      actionText = actionName.orEmpty(),
      actionLink = actionUrl.orEmpty()
    )

    // A null rewards list yields an empty item list, not an error.
    val parsedItem = response.rewards
      ?.mapNotNull { it.toReward() }
      .orEmpty()

    return Rewards(
      header = layoutHeader,
      items = parsedItem
    )
  }

  // Items missing any required field are skipped
  private fun RewardDto.toReward(): Reward? {
    val id = id?.takeIfNotEmpty() ?: return null
    val title = title?.takeIfNotEmpty() ?: return null
    // Progress is not checked and is later multiplied by 0.01, so 40 becomes 0.4.
    val progress = progress
    val action = link?.takeIfNotEmpty() ?: return null
    val iconUrl = badgeUrl?.takeIfNotEmpty() ?: return null

    return Reward(
      id = id,
      title = title,
      iconUrl = iconUrl,
      progress = progress * 0.01f,
      link = action
    )
  }
}
