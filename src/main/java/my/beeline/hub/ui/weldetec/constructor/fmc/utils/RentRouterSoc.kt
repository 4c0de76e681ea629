/*
 * Fixed set of RentRouterSoc code names; a string can be tested against them by exact,
 * case-sensitive name with enumContains.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.utils

enum class RentRouterSoc {
    WIFI_EC,
    WIFI_BAS,
    RWIFI_U,
    RWIFI_U2,
    RWIFI_U3,
    RWIFIONT,
    WIFIBAS_0,
    WIFI_EC_0,
    RWIFI_T,
    RWIFI_0,
    RWIFI_T_0,
    RWIFI,
    RWIFI_P,
    RWIFI_B;
}
