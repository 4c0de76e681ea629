/*
 * Holds a status and optional super power details, both nullable.
 */
package my.beeline.hub.data.models.dashboard

data class SuperPowerInfoData(
    val status: String?,
    val superPower: SuperPowerInfoDetailsData?,
)
