/*
 * Pairs the section's layout header with its mapped reward items.
 */
package my.beeline.hub.ui.showcase.feature.rewards.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

data class Rewards(
  val header: LayoutHeader,
  val items: List<Reward>,
)
