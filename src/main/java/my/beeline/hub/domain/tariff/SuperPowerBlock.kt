/*
 * Groups super powers under an optional title; description defaults to null.
 */
package my.beeline.hub.domain.tariff

import androidx.compose.runtime.Stable

@Stable
data class SuperPowerBlock(
    val title: String?,
    val description: String? = null,
    val superPowerList: List<SuperPower>,
)
