package my.beeline.selfservice.data

import com.google.gson.annotations.SerializedName

/**
 * Only valvoNoData and skipIdent are non-null. Every other field may be null and is sent as given.
 */
data class GovDataRequest(
  @SerializedName("valvoNoData") val valvoNoData: GovData,
  @SerializedName("hash") val hash: String?,
  @SerializedName("priceplanSoc") val priceplanSoc: String?,
  @SerializedName("number") val number: String?,
  @SerializedName("numberCategoryId") val numberCategoryId: String?,
  @SerializedName("numberCategoryPrice") val numberCategoryPrice: Int?,
  @SerializedName("skipIdent") val skipIdent: Boolean
)
