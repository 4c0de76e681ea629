package my.beeline.hub.data.models.lifestyle

import com.google.gson.annotations.SerializedName

/**
 * The category's code, title and icon; the repository turns missing ones into empty strings.
 */
data class LifestyleCategoryInfoDto(
  @SerializedName("code")
  val code: String? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("iconUrl")
  val iconUrl: String? = null,
)
