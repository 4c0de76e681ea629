/*
 * Lists six sheet kinds as plain constants that carry no data.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

enum class SheetType {
    MSISDN_ADDING_BENEFIT_INFO,
    PRICE_PLAN_SELECT,
    CREATE_ORDER,
    PRICE_PLAN_ACTIVATE,
    INSUFFICIENT_FUNDS,
    TURN_OFF_TV_CHANNEL,
}
