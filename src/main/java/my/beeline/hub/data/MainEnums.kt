package my.beeline.hub.data

/**
 * Ids are not contiguous: the last two are 10010 and 10011.
 */
enum class MainEnums(val id: Int) {
    MAIN_DASHBOARD(1001),
    MAIN_DETAILZ(1002),
    MAIN_OFFERS(1003),
    MAIN_INFO(1004),
    MAIN_SERVICE_CATEGORY(1005),
    MAIN_SERVICE_HISTORY(1006),
    MAIN_SHOWCASES(1007),
    MAIN(1008),
    MAIN_MARKET(10010),
    MAIN_MESSAGES(10011)
}
