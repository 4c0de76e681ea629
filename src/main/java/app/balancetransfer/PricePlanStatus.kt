/*
 * Declares the price plan states EMPTY and INCORRECT_PRICEPLAN.
 */
package app.balancetransfer

enum class PricePlanStatus {
    EMPTY, INCORRECT_PRICEPLAN
}
