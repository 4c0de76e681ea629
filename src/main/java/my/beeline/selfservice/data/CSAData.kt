/*
 * Row of the csa_data table: an integer id plus an optional deliveryType that defaults to null.
 */
package my.beeline.selfservice.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CSAData(
    @SerializedName("id") val id: Int,
    @SerializedName("deliveryType") val deliveryType: String? = null
)
