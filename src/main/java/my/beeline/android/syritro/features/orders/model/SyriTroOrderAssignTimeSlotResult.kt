/*
 * Carries nullable id, status and login strings, so callers must handle any being absent.
 */
package my.beeline.android.syritro.features.orders.model

data class SyriTroOrderAssignTimeSlotResult(
    val id: String?,
    val status: String?,
    val login: String?
)
