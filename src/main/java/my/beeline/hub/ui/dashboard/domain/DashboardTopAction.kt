/*
 * Pairs a top-action type key with its display name and drawable resource.
 */
package my.beeline.hub.ui.dashboard.domain

import androidx.annotation.DrawableRes

data class DashboardTopAction(
    val key: DashboardTopActionType,
    val name: String,
    @DrawableRes val icon: Int,
)
