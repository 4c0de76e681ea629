/*
 * Gson model of the rating configuration response, with helpers that derive the active flag and
 * the display mode.
 */
package my.beeline.hub.feature.rating.data.models

import com.google.gson.annotations.SerializedName
import my.beeline.hub.feature.rating.api.models.RatingDisplayMode

data class RatingDataDto(
    @SerializedName("status") val status: String?,
    @SerializedName("votingType") val ratingType: Int?,
    @SerializedName("images") val images: List<String>?,
    @SerializedName("commentsList") val commentsList: List<Comment>?
) {
    /**
     * Case-sensitive match, so a null or any other status counts as inactive.
     */
    fun checkStatus(): Boolean = status == "ACTIVE"
    /**
     * Only votingType 1 gives BUTTONS; null or any other value falls back to STARS.
     */
    val ratingDisplayMode: RatingDisplayMode
        get() = if (ratingType == 1) {
            RatingDisplayMode.BUTTONS
        } else {
            RatingDisplayMode.STARS
        }
}
