/*
 * Holds one chosen date together with one chosen time slot.
 */
package my.beeline.android.syritro.features.orders.ui.model

data class SyriTroOrderDateTimeUISelectedModel(
    val date: SyriTroOrderDateUIModel,
    val time: SyriTroOrderTimeUIModel,
)
