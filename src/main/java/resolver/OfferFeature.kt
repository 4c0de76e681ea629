/*
 * Gson model for one offer feature row, holding an optional icon and text.
 */
package resolver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OfferFeature(
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("listText") val listText: String?,
)
