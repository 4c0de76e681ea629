/*
 * Names the four event kinds that a value of this type can take.
 */
package my.beeline.hub.ui.weldetec.solsarix

enum class EventType {
    PRICE_PLAN_SUCCESS_UPDATE,
    LOGIN_SUSPEND,
    ORDER_ALREADY,
    UNDEFINED,
}
