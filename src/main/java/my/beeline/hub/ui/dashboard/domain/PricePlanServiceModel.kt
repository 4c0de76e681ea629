/*
 * Immutable dashboard entry pairing an action key with a name, optional drawable resource and
 * image string.
 */
package my.beeline.hub.ui.dashboard.domain

import androidx.annotation.DrawableRes

data class PricePlanServiceModel(
    val key: DashboardAction,
    val name: String,
    @DrawableRes
    val icon: Int?,
    val image: String?,
)
