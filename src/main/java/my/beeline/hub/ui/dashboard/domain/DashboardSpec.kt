/*
 * Describes one dashboard spec with optional value and progress; icons holds drawable resource
 * ids.
 */
package my.beeline.hub.ui.dashboard.domain

import androidx.annotation.DrawableRes

data class DashboardSpec(
    val id: String,
    val title: String,
    val value: String?,
    val progress: Float?,
    @DrawableRes val icons: List<Int>
)
