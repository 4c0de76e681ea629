/*
 * Pairs one date with the list of time slots offered for it.
 */
package my.beeline.android.syritro.features.orders.ui.model

data class SyriTroOrderDateTimeUISelectableModel(
    val date: SyriTroOrderDateUIModel,
    val timeSlots: List<SyriTroOrderTimeUIModel>,
)
