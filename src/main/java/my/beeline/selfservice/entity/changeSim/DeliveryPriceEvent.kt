/*
 * Price-lookup events that are also CreateOrderEvent subtypes, so an exhaustive when over
 * CreateOrderEvent must handle them as well.
 */
package my.beeline.selfservice.entity.changesim

import androidx.annotation.Keep

@Keep
sealed class DeliveryPriceEvent : CreateOrderEvent() {
        data class Result(val price: DeliveryPrice) : DeliveryPriceEvent()

        data class Progress(val inProgress: Boolean) : DeliveryPriceEvent()
        data class Error(val message: String) : DeliveryPriceEvent()
}
