/*
 * Gson model that groups a country's code and name with its BlsOffer product list; every field is
 * nullable.
 */
package roaming

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.BlsOffer

internal class CountryProducts(
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("countryName") val countryName: String? = null,
    @SerializedName("productList") val productList: List<BlsOffer>? = null,
)
