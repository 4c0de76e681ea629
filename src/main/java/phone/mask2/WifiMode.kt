/*
 * Declares fourteen enum constants with no fields or methods, and their ordinals follow
 * declaration order.
 */
package phone.mask2

enum class WifiMode {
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
    RWIFI_B
}
