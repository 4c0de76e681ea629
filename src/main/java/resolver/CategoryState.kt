/*
 * Gson model for the categoryInfo object; state and reason may be absent.
 */
package resolver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryState(
    @SerializedName("state") val state: String?,
    @SerializedName("reason") val reason: String?,
)
