/*
 * Models a vertical-showcase server section with an optional title, optional moreText and optional
 * cards. Each card carries an image URL, a title, a subtitle and a rating. Every field is
 * nullable, so absent keys become null instead of failing the parse.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class ShowcaseVerticalDto(
    @Json(name = "title") val title: String?,
    @Json(name = "moreText") val moreText: String?,
    @Json(name = "cards") val cards: List<Card>?
) : Parcelable, ServerSectionComponent {

    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.SHOWCASE_VERTICAL

    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class Card(
        @Json(name = "imageUrl") val imageUrl: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "subTitle") val subTitle: String?,
        @Json(name = "rating") val rating: String?
    ) : Parcelable
}
