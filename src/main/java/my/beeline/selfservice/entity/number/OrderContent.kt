/*
 * Groups the parts of one order, each nested object parsed by Gson from its own JSON key.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

/**
 * Every part except deliveryType is nullable, so an order may lack any of them and readers must
 * null-check first.
 */
data class OrderContent(
        @SerializedName("numberInfo") val numberInfo: NumberInfo?,
        @SerializedName("pricePlanInfo") val pricePlanInfo: PricePlanInfo?,
        @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo?,
        @SerializedName("esimInfo") val esimInfo: EsimInfo?,
        @SerializedName("portationInfo") val portationInfo: PortationInfo?,
        @SerializedName("deliveryType") val deliveryType: String
)
