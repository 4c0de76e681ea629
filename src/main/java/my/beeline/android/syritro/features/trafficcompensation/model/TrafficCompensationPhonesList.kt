/*
 * Wraps a nullable phone list, marked @Immutable so Compose treats instances as stable.
 */
package my.beeline.android.syritro.features.trafficcompensation.model

import androidx.compose.runtime.Immutable

@Immutable
data class TrafficCompensationPhonesList(
    val items: List<TrafficCompensationPhone>?
)
