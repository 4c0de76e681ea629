/*
 * Maps transfer analytics events to string ids. Click ids exist for five channels, but pay-success
 * and pay-error ids only for card, IBAN and ATM.
 */
package app.screens3

enum class TransfersEvent(val id: String) {
    SIM2SIM_CLICK("transfers_sim2sim_click"),
    CARD_CLICK("transfers_card_click"),
    IBAN_CLICK("transfers_iban_click"),
    ATM_CLICK("transfers_atm_click"),
    KAZPOST_CLICK("transfers_kazpost_click"),
    CARD_PAY_SUCCESS("transfers_card_pay_success"),
    IBAN_PAY_SUCCESS("transfers_iban_pay_success"),
    ATM_PAY_SUCCESS("transfers_atm_pay_success"),
    CARD_PAY_ERROR("transfers_card_pay_error"),
    IBAN_PAY_ERROR("transfers_iban_pay_error"),
    ATM_PAY_ERROR("transfers_atm_pay_error")
}
