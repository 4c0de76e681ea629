/*
 * Holds a parsed JSON block with a title and text-only cards carrying a title, subtitle and body
 * text, and reports its layout as TITLE_SQUARES.
 */
package my.beeline.hub.telcosdui.data.dto

import app.superpower.model.CardLayoutType
import provider2.TypeProvider
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so Moshi yields null for any key absent from the JSON.
 */
@Keep
@JsonClass(generateAdapter = true)
data class TitleSquareDto(
    @Json(name = "title") val title: String?,
    @Json(name = "cards") val cards: List<Card>?,
) : TypeProvider {
    override val type: CardLayoutType
        get() = CardLayoutType.TITLE_SQUARES

    @Keep
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "title") val title: String?,
        @Json(name = "subTitle") val subTitle: String?,
        @Json(name = "text") val text: String?,
    )
}
