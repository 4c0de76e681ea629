/*
 * Holds a parsed JSON block with a title, a more-text label and cards that add a rating to the
 * image, title and subtitle, and reports SHOWCASE_VERTICAL as its layout.
 */
package my.beeline.hub.telcosdui.data.dto

import app.superpower.model.CardLayoutType
import provider2.TypeProvider
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShowcaseVerticalDto(
    @Json(name = "title") val title: String?,
    @Json(name = "moreText") val moreText: String?,
    @Json(name = "cards") val cards: List<Card>?,
) : TypeProvider {
    override val type: CardLayoutType
        get() = CardLayoutType.SHOWCASE_VERTICAL

    /**
     * This Card is its own nested class, separate from the square showcase's Card, and adds a
     * rating typed as a nullable string.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "imageUrl") val imageUrl: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "subTitle") val subTitle: String?,
        @Json(name = "rating") val rating: String?,
    )
}
