/*
 * Result of one feature lookup: its key, whether it is enabled, and a nullable cause.
 */
package app.simply.card

import com.google.gson.annotations.SerializedName

data class FeatureResponse(
    @SerializedName("key") val key: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("cause") val cause: FeatureIssue?
)
