/*
 * Models an optional extra gift: either no gift at all, or gift traffic tied to a list of
 * TrafficCompensationPhone entries.
 */
package my.beeline.android.syritro.features.problem.model

import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhone

sealed class ExtraGiftType {

    object Nothing : ExtraGiftType()

    data class GiftTraffic(val numbers: List<TrafficCompensationPhone>) : ExtraGiftType()
}
