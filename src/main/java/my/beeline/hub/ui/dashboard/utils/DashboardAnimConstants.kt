/*
 * Shared dashboard animation settings: shimmer repeat counts, plus duration and delay values.
 */
package my.beeline.hub.ui.dashboard.utils

object DashboardAnimConstants {
    const val SHIMMER_TOP_ACTIONS_REPEAT_COUNT_TELCO = 2
    const val SHIMMER_TOP_ACTIONS_REPEAT_COUNT_FIXED_INTERNET = 3
    const val DURATION_MILLS = 500
    const val DELAY_MILLS = 250
}
