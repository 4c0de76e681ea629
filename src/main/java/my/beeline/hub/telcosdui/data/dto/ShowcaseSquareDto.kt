/*
 * Holds a parsed JSON block with a title and a list of cards, each with an image URL, title and
 * subtitle, and reports its layout as SHOWCASE_SQUARE through the type property.
 */
package my.beeline.hub.telcosdui.data.dto

import app.superpower.model.CardLayoutType
import provider2.TypeProvider
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShowcaseSquareDto(
    @Json(name = "title") val title: String?,
    @Json(name = "cards") val cards: List<Card>?,
) : TypeProvider {
    /**
     * Computed getter with no backing field, so the layout tag is a fixed constant and is never
     * read from the JSON.
     */
    override val type: CardLayoutType
        get() = CardLayoutType.SHOWCASE_SQUARE

    @Keep
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "imageUrl") val imageUrl: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "subTitle") val subTitle: String?,
    )
}
