/*
 * Catalogue of app metric event identifiers. Each constant pairs a camelCase Kotlin name with a
 * snake_case id, so code that sends events should read id and not name: offerTopup.name is
 * "offerTopup", but offerTopup.id is "offer_topup".
 */
package my.beeline.hub.analytics

enum class AppMetricsEnums(val id: String) {
    dashboard("dashboard"),
    offerClick("offer_click"),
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
    openServices("open_services"),
    openRoaming("open_roaming"),
    mfsTransport("mfs_transport"),
    mfsTransfers("mfs_transfers"),
    openTopup("open_topup"),
    clickButtonWithLabels("click_btns_with_labels"),
    openMyPricePlan("open_mypriceplan")
}
