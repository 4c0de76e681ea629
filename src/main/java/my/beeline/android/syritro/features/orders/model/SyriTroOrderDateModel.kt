/*
 * Holds a required date string and an optional weekday that defaults to null.
 */
package my.beeline.android.syritro.features.orders.model

data class SyriTroOrderDateModel(
    val date: String,
    val weekday: String? = null
)
