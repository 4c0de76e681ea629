/*
 * Gson model of one quick comment; either field may be absent.
 */
package my.beeline.hub.feature.rating.data.models

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("id") val id: Int?,
    @SerializedName("comment") val comment: String?
)
