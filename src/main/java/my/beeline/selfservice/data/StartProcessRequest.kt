package my.beeline.selfservice.data

import com.google.gson.annotations.SerializedName

/**
 * Request body for starting a process; each property is serialized under its SerializedName name, so
 * number is sent as "msisdn".
 */
class StartProcessRequest(
    @SerializedName("document") val document: GovData,
    @SerializedName("msisdn") val number: String?,
    @SerializedName("categoryId") val categoryId: String?,
    @SerializedName("numberCategoryPrice") val numberCategoryPrice: Int?,
    @SerializedName("priceplanId") val priceplanId: String?,
    @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo?
)
