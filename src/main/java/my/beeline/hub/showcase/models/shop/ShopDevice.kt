/*
 * Holds one shop device's display, credit and analytics data as an immutable value record, with
 * prices and credit terms kept as strings.
 */
package my.beeline.hub.showcase.models.shop

import my.beeline.hub.coredata.models.showcase.response.AnalyticsData

/**
 * No field has a default, so all ten must be passed, even as null.
 */
data class ShopDevice(
    val analyticsData: AnalyticsData?,
    val creditPayment: String?,
    val creditPeriod: String?,
    val deviceId: String?,
    val imageUrl: String?,
    val labels: List<String>?,
    val name: String?,
    val price: String?,
    val regionId: String?,
    val url: String?
)
