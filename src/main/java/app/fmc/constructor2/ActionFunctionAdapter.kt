package app.fmc.constructor2

import my.beeline.selfservice.entity.Dictionary
import app.fmc.constructor.PricePlanConstructorCallbacks
import deliveryaddress.DeliveryAddressContract

// Function reference adapter: kind 0 passes a price plan index to `onPricePlanSelect`,
// any other kind passes the selected city to `onCitySelected`.
internal class ActionFunctionAdapter(
    private val kind: Int,
    private val receiver: Any,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            // The cast and Number conversion throw if the receiver or argument kind does not match
            // the kind chosen at construction.
            0 -> (receiver as PricePlanConstructorCallbacks).onPricePlanSelect((p1 as Number).toInt())
            else -> (receiver as DeliveryAddressContract).onCitySelected(p1 as Dictionary)
        }
    }
}
