/*
 * Serializable wrapper for the countries Gson reads from the "list" key.
 */
package my.beeline.hub.data.models.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoamingCountries(
    @SerializedName("list")
    val list: ArrayList<Countries>
) : Serializable
