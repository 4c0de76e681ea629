/*
 * Maps each dashboard event constant to a fixed string id. The ids don't always follow from the
 * names: OPEN_PRICE_PLAN carries open_mypriceplan and CLICK_BUTTONS_WITH_LABELS carries
 * click_btns_with_labels.
 */
package app.screens3

enum class DashboardEvent(val id: String) {
    DASHBOARD("dashboard"),
    offerTopup("offer_topup"),
    offerAdd("offer_add"),
    topupNewSuccess("topup_new_success"),
    topupNewError("topup_new_error"),
    topupCardSuccess("topup_card_success"),
    topupCardError("topup_card_error"),
    openPayments("open_payments"),
    openDetails("open_details"),
    openVelveria("open_velveria"),
    loginGoToWebsite("login_go_to_website"),
    openRoaming("open_roaming"),
    mfsTransfers("mfs_transfers"),
    openTopup("open_topup"),
    CLICK_BUTTONS_WITH_LABELS("click_btns_with_labels"),
    OPEN_PRICE_PLAN("open_mypriceplan")
}
