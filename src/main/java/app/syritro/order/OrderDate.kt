/*
 * One date as text with an optional weekday label, null by default.
 */
package app.syritro.order

data class OrderDate(
    val date : String,
    val weekday : String? = null
)
