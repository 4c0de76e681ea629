/*
 * One reward item; progress is a fraction, already scaled from the DTO.
 */
package my.beeline.hub.ui.showcase.feature.rewards.domain.model

data class Reward(
  val id: String,
  val title: String,
  val iconUrl: String,
  val progress: Float,
  val link: String
)
