/*
 * Describes one dashboard item whose value, progress and icons may be absent.
 */
package app.dashboard

data class DashboardSpec(
    val id: String,
    val title: String,
    val value: String?,
    val progress: Float?,
    val icons: List<Int>?,
    val showProgress: Boolean
)
