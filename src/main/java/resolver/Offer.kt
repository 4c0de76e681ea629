/*
 * Gson model for one raw offer in the special-offers response, with every field nullable because
 * any key may be missing from the JSON.
 */
package resolver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Offer(
    @SerializedName("isBottomSheetOffer") val isBottomSheetOffer: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("headerText") val headerText: String?,
    @SerializedName("paragraphText") val paragraphText: String?,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("buttonUrl") val buttonUrl: String?,
    @SerializedName("offerFeatures") val offerFeatures: List<OfferFeature>?,
    @SerializedName("order") val order: Int?,
    @SerializedName("campaignId") val campaignId: String?,
    @SerializedName("flowExecutionId") val flowExecutionId: String?,
    @SerializedName("activityId") val activityId: String?,
    @SerializedName("responseActivityId") val responseActivityId: String?,
)
