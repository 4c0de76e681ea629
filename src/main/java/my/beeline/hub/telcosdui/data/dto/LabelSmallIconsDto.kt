/*
 * Holds a label payload with an optional title and an optional list of icon strings, and tags it
 * as a LABEL_SMALL_ICONS layout.
 */
package my.beeline.hub.telcosdui.data.dto

import androidx.annotation.Keep
import provider2.TypeProvider
import app.superpower.model.CardLayoutType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LabelSmallIconsDto(
    @Json(name = "title") val title: String?,
    @Json(name = "icons") val icons: List<String>?,
) : TypeProvider {

    override val type: CardLayoutType
        get() = CardLayoutType.LABEL_SMALL_ICONS
}
