/*
 * Models a square-showcase server section. It holds an optional title and an optional list of
 * cards, and each card has an image URL, a title and a subtitle. Every field is nullable, so
 * absent JSON keys become null; Moshi reads the object and Parcelize lets it travel in Android
 * bundles.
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
data class ShowcaseSquareDto(
    @Json(name = "title") val title: String?,
    @Json(name = "cards") val cards: List<Card>?
) : Parcelable, ServerSectionComponent {

    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.SHOWCASE_SQUARE

    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class Card(
        @Json(name = "imageUrl") val imageUrl: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "subTitle") val subTitle: String?
    ) : Parcelable
}
