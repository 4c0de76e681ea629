/*
 * Lists the problem kinds this package distinguishes, including UNKNOWN.
 */
package syritro

enum class ProblemType{
    UNKNOWN,
    NEGATIVE_BALANCE,
    LOGIN_BLOCKED,
    MASS_PROBLEM,
    ACTIVE_IMS,
    ACTIVE_CASES,
    ROUTER_ERROR,
    FULL_SCAN_PROBLEM,
    CABLE_PROBLEM,
    SESSION_PROBLEM,
}
