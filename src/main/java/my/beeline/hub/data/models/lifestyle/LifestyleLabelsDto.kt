package my.beeline.hub.data.models.lifestyle

import app.annotations2.b_2

/**
 * Every field defaults to null, so a payload missing "type" or "title" still deserializes.
 */
data class LifestyleLabelsDto(
  @b_2("type")
  val type: Int? = null,
  @b_2("title")
  val title: String? = null,
)
