/*
 * Holds the digits of one keypad row, in left-to-right order.
 */
package app.pin.keyboard

data class PinKeyboardRowData(
    val digits: List<Int>,
)
