package my.beeline.selfservice.data

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Request body for starting a process; each property is serialized under its FieldAlias name, so
 * number is sent as "msisdn".
 */
class StartProcessRequest(
    @FieldAlias("document") val document: GovData,
    @FieldAlias("msisdn") val number: String?,
    @FieldAlias("categoryId") val categoryId: String?,
    @FieldAlias("numberCategoryPrice") val numberCategoryPrice: Int?,
    @FieldAlias("priceplanId") val priceplanId: String?,
    @FieldAlias("deliveryInfo") val deliveryInfo: DeliveryInfo?
)
