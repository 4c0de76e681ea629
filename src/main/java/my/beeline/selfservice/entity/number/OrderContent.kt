package my.beeline.selfservice.entity.number

import w1.k.c.a0.b

/**
 * Every info section may be null and callers must check it; only deliveryType is always present.
 */
data class OrderContent(
        @b("numberInfo") val numberInfo: NumberInfo?,
        @b("pricePlanInfo") val pricePlanInfo: PricePlanInfo?,
        @b("deliveryInfo") val deliveryInfo: DeliveryInfo?,
        @b("esimInfo") val esimInfo: EsimInfo?,
        @b("portationInfo") val portationInfo: PortationInfo?,
        @b("deliveryType") val deliveryType: String
)
