/*
 * Models an image header decoded from JSON, holding an optional image URL, title, description and
 * price, all as strings, and always reporting IMAGE_HEADER as its layout type.
 */
package my.beeline.hub.telcosdui.data.dto

import androidx.annotation.Keep
import app.superpower.model.CardLayoutType
import provider2.TypeProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ImageHeaderDto(
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "price") val price: String?
) : TypeProvider {
    override val type: CardLayoutType
        get() = CardLayoutType.IMAGE_HEADER
}
