/*
 * Pairs each of four pages with a fixed lowercase string id.
 */
package my.beeline.hub.analytics

enum class PageMetricEnums constructor(val id: String) {
    TOPUP("topup"),
    DASHBOARD("dashboard"),
    OFFERS("offers"),
    SETTINGS("settings");
}
