/*
 * Models an accordion section read from JSON: an optional title plus an optional list of entries,
 * each pairing an optional title with optional content.
 */
package my.beeline.hub.telcosdui.data.dto

import androidx.annotation.Keep
import app.superpower.model.CardLayoutType
import provider2.TypeProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AccordeonsSectionDto(
    @Json(name = "title") val title: String?,
    @Json(name = "accordeons") val accordeons: List<AccordeonDto>?
) : TypeProvider {

    @Keep
    @JsonClass(generateAdapter = true)
    data class AccordeonDto(
        @Json(name = "title") val title: String?,
        @Json(name = "content") val content: String?
    )

    /**
     * Always ACCORDEON_SECTION, whatever the fields hold.
     */
    override val type: CardLayoutType
        get() = CardLayoutType.ACCORDEON_SECTION
}
