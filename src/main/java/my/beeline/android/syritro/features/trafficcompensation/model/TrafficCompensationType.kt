/*
 * Sealed states a compensation phone can be in: already received, selected, or available to
 * select.
 */
package my.beeline.android.syritro.features.trafficcompensation.model

sealed class TrafficCompensationType {
    object Received : TrafficCompensationType()
    object Selected : TrafficCompensationType()
    object Selectable : TrafficCompensationType()
}
