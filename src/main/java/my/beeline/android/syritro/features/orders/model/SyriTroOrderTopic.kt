/*
 * Holds topic identifiers as string constants, so callers compare against these named codes
 * instead of raw literals; the values are strings, not numbers.
 */
package my.beeline.android.syritro.features.orders.model

object SyriTroOrderTopic {

    const val VIP_SOCIAL_NETWORKS = "30"
    const val VIP_SOCIAL_NETWORKS_LAST_MILE = "34"
    const val VIP_BI_GROUP_LAST_MILE = "46"
    const val VIP_BI_GROUP_TKD = "43"
    const val TKD_UNAVAILABLE = "1"
    const val LAST_MILE_PROBLEM = "6"
    const val PORT_PROBLEM = "8"

    const val VIP_BO_LAST_MILE = "38"
    const val VIP_BO_TKD = "39"
}
