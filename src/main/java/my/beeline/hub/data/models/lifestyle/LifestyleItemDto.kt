package my.beeline.hub.data.models.lifestyle

import com.google.gson.annotations.SerializedName

/**
 * One lifestyle tile; every field may be missing, the repository fills defaults.
 */
data class LifestyleItemDto(
  @SerializedName("code")
  val code: String? = null,
  @SerializedName("order")
  val order: Int? = null,
  @SerializedName("background")
  val background: String? = null,
  @SerializedName("image")
  val image: String? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("link")
  val link: String? = null,
  @SerializedName("label")
  val label: LifestyleLabelsDto? = null,
)
