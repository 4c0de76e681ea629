/*
 * Holds one phone number with its compensation state; type is mutable and defaults to Selectable.
 */
package my.beeline.android.syritro.features.trafficcompensation.model

data class TrafficCompensationPhone(
    val number: String,
    var type: TrafficCompensationType = TrafficCompensationType.Selectable,
    val isContactNumber: Boolean = false
)
