/*
 * Cause attached to a FeatureResponse, as a key and message pair.
 */
package app.simply.card

import com.google.gson.annotations.SerializedName

data class FeatureIssue(
    @SerializedName("key") val key: String,
    @SerializedName("message") val message: String
)
