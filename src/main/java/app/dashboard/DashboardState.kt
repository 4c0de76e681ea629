package app.dashboard

import ui.dashboard.components.DashboardErrorData

/**
 * Screen state of a dashboard: its content (null until first loaded), the loading and refreshing
 * flags, and the error shown over the content when a load fails (null when there is none).
 */
data class DashboardState<T>(
    val content: T? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorData: DashboardErrorData? = null,
)
