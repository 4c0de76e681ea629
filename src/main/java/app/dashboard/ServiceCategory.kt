/*
 * Splits service entries into general services and roaming.
 */
package app.dashboard

enum class ServiceCategory {
    SERVICES,
    ROAMING
}
