package my.beeline.hub.data.models.lifestyle

import com.google.gson.annotations.SerializedName

/**
 * One lifestyle category with its items; both may be missing from the payload.
 */
data class LifestyleCategoriesDto(
  @SerializedName("category")
  val category: LifestyleCategoryInfoDto? = null,
  @SerializedName("items")
  val items: List<LifestyleItemDto>? = null,
)
