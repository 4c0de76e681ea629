package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only the info blocks and infoBlock may be absent; deliveryType, both payment flags and
 * totalPayment must always be present.
 */
data class OrderContent(
    @FieldAlias("numberInfo") val numberInfo: NumberInfo?,
    @FieldAlias("pricePlanInfo") val pricePlanInfo: PricePlanInfo?,
    @FieldAlias("deliveryInfo") val deliveryInfo: DeliveryInfo?,
    @FieldAlias("esimInfo") val esimInfo: EsimInfo?,
    @FieldAlias("portationInfo") val portationInfo: PortationInfo?,
    @FieldAlias("deliveryType") val deliveryType: String,
    @FieldAlias("paymentSwitchOn") val paymentSwitchOn: Boolean,
    @FieldAlias("canSwitchPayment") val canSwitchPayment: Boolean,
    @FieldAlias("totalPayment") var totalPayment: Int,
    @FieldAlias("infoBlock") val infoBlock: InfoBlock?
)
