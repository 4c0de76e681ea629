/*
 * Immutable service entry keyed by service type, with an optional drawable resource and image
 * string.
 */
package my.beeline.hub.ui.dashboard.domain

import androidx.annotation.DrawableRes

data class ServiceModel(
    val key: MobileDashboardServiceType,
    val name: String,
    @DrawableRes
    val icon: Int?,
    val image: String?,
)
