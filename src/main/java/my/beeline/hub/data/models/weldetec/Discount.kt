package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.serialization.Serializable

/**
 * Dates stay as raw strings; nothing here parses or checks their format.
 */
@Serializable
data class Discount(
    @FieldAlias("title")
    val title: String?,
    @FieldAlias("dateStart")
    val dateStart: String?,
    @FieldAlias("dateEnd")
    val dateEnd: String?,
    @FieldAlias("desc")
    val desc: String?
)
