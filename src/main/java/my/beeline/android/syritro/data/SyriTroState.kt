/*
 * A mutable holder that gathers several feature results in one object; every field is a var, so
 * any code holding the instance can overwrite it in place.
 */
package my.beeline.android.syritro.data

import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus
import my.beeline.android.syritro.features.orders.model.SyriTroOrder
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhone

/**
 * status starts at UNKNOWN and every other field at null, so a null here marks a value that has
 * not been set.
 */
class SyriTroState(
    var status: SyriTroFullscanStatus = SyriTroFullscanStatus.UNKNOWN,
    var rawStatus: String? = null,
    var message: String? = null,
    var replenishmentBalance: Double? = null,
    var orders: List<SyriTroOrder>? = null,
    var contactNumber: String? = null,
    var address: String? = null,
    var trafficCompensation: List<TrafficCompensationPhone>? = null
)
