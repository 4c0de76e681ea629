/*
 * Holds one visit's data with an optional assigned worker; every field is nullable, so callers
 * must null-check each one.
 */
package my.beeline.android.syritro.features.orders.model

data class SyriTroOrderVisitInfo(
    val id: Int?,
    val statusId: Int?,
    val districtSlotId: Int?,
    val active: Boolean?,
    val dateKey: String?,
    val dateTimeInfoSlot: String?,
    val montageWorker: SyriTroOrderVisitWorker?
)
