/*
 * Wraps a single nullable soc value for super power info.
 */
package my.beeline.hub.data.models.dashboard

data class SuperPowerInfoDetailsData(
    val soc: String?,
)
