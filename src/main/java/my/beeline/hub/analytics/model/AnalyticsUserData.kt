/*
 * Holds the user attributes analytics attaches; every field is a non-null string.
 */
package my.beeline.hub.analytics.model

data class AnalyticsUserData(
    val userId: String,
    val subAccount: String,
    val payType: String,
    val type: String,
    val mobileServices: String
)
