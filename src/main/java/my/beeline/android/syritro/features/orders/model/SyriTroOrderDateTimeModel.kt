/*
 * Pairs one date model with the list of time slot models attached to it.
 */
package my.beeline.android.syritro.features.orders.model

data class SyriTroOrderDateTimeModel(
    val date:  SyriTroOrderDateModel,
    val timeSlots: List<SyriTroOrderTimeModel>
)
