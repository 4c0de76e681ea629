/*
 * Lists the outcomes a full scan can report, as returned by SyriTroProcessUseCase.fullScan.
 */
package my.beeline.android.syritro.features.diagnostic.model

enum class SyriTroFullscanStatus {
    UNKNOWN,
    NEGATIVE_BALANCE,
    LOGIN_BLOCKED,
    MASS_PROBLEM,
    ACTIVE_IMS,
    ACTIVE_CASES,
    ROUTER_ERROR,
    FULL_SCAN_PROBLEM,
    CABLE_PROBLEM,
    SESSION_PROBLEM
}
