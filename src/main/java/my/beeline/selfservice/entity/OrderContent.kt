/*
 * Holds an order's content as Gson maps it from JSON. The number, price plan, delivery, eSIM,
 * porting and info blocks may each be null, beside the delivery type, two payment flags and a
 * total.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * totalPayment is the only var here, so it alone can change after parsing.
 */
data class OrderContent(
    @SerializedName("numberInfo") val numberInfo: NumberInfo?,
    @SerializedName("pricePlanInfo") val pricePlanInfo: PricePlanInfo?,
    @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo?,
    @SerializedName("esimInfo") val esimInfo: EsimInfo?,
    @SerializedName("portationInfo") val portationInfo: PortationInfo?,
    @SerializedName("deliveryType") val deliveryType: String,
    @SerializedName("paymentSwitchOn") val paymentSwitchOn: Boolean,
    @SerializedName("canSwitchPayment") val canSwitchPayment: Boolean,
    @SerializedName("totalPayment") var totalPayment: Int,
    @SerializedName("infoBlock") val infoBlock: InfoBlock?
)
