/*
 * Holds a required time slot string and an integer id that defaults to zero when omitted.
 */
package my.beeline.android.syritro.features.orders.model

data class SyriTroOrderTimeModel(
    val id: Int = 0,
    val timeSlot: String
)
