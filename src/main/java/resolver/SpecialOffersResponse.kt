/*
 * Gson root of the special-offers reply, where both categoryInfo and offers may be absent.
 */
package resolver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpecialOffersResponse(
    @SerializedName("categoryInfo") val categoryInfo: CategoryState?,
    @SerializedName("offers") val offers: List<Offer>?,
)
