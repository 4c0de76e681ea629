/*
 * Two balance kinds, GROUP and BALANCE, with no extra data.
 */
package my.beeline.hub.data

enum class BalanceTypeEnums {
    GROUP, BALANCE
}
