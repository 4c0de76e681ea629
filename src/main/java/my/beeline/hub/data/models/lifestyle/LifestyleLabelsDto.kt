/*
 * Holds a lifestyle label's numeric type and title, both optional and Gson-mapped.
 */
package my.beeline.hub.data.models.lifestyle

import com.google.gson.annotations.SerializedName

data class LifestyleLabelsDto(
  @SerializedName("type")
  val type: Int? = null,
  @SerializedName("title")
  val title: String? = null,
)
