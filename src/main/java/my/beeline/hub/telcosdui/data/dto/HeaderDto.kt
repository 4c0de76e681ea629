/*
 * Models a header block decoded from JSON with an optional image URL, title and action title; its
 * type property is fixed at HEADER for every instance.
 */
package my.beeline.hub.telcosdui.data.dto

import androidx.annotation.Keep
import app.superpower.model.CardLayoutType
import provider2.TypeProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HeaderDto(
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "actionTitle") val actionTitle: String?
) : TypeProvider {
    override val type: CardLayoutType
        get() = CardLayoutType.HEADER
}
