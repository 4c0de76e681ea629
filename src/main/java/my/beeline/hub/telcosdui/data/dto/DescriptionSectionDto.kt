/*
 * Models a description section decoded from JSON, with an optional title and description; its type
 * property always reports DESCRIPTION_SECTION regardless of the field values.
 */
package my.beeline.hub.telcosdui.data.dto

import androidx.annotation.Keep
import app.superpower.model.CardLayoutType
import provider2.TypeProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DescriptionSectionDto(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?
) : TypeProvider {
    override val type: CardLayoutType
        get() = CardLayoutType.DESCRIPTION_SECTION
}
