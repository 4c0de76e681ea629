/*
 * Fixed set of three action kinds; ordinals follow declaration order.
 */
package zalnono

enum class SimAction {
    TOP_UP_BALANCE, CHANGE_TARIFF, SIM2SIM
}
