/*
 * Names two cases, EMPTY and INCORRECT_PRICEPLAN, as constants with no attached data.
 */
package my.beeline.hub.ui.balance_transfer

enum class EmptyModel {
    EMPTY,
    INCORRECT_PRICEPLAN
}
