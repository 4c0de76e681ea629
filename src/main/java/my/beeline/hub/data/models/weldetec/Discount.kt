/*
 * Describes a discount by title, description, and start and end dates, with the dates kept as
 * unparsed strings.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Discount(
    @SerializedName("title")
    val title: String?,
    @SerializedName("dateStart")
    val dateStart: String?,
    @SerializedName("dateEnd")
    val dateEnd: String?,
    @SerializedName("desc")
    val desc: String?
)
