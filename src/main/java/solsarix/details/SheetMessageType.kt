package solsarix.details

/**
 * Carried as TelbeRaEvent.type, with one value for each sheet message kind.
 */
enum class SheetMessageType {
    PRICE_PLAN_SUCCESS_UPDATE, LOGIN_SUSPEND, ORDER_ALREADY, UNDEFINED
}
