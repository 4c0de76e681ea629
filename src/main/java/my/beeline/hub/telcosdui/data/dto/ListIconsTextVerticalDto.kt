/*
 * Holds a vertical list card: an optional title plus optional content entries, each with its own
 * icon and description. It reports the LIST_ICON_TEXT_VERTICAL layout.
 */
package my.beeline.hub.telcosdui.data.dto

import androidx.annotation.Keep
import provider2.TypeProvider
import app.superpower.model.CardLayoutType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ListIconsTextVerticalDto(
    @Json(name = "title") val title: String?,
    @Json(name = "content") val content: List<IconTextDto>?,
) : TypeProvider {

    /**
     * Each content entry is mapped through its own adapter, named after both the outer and the
     * inner class.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class IconTextDto(
        @Json(name = "icon") val icon: String?,
        @Json(name = "description") val description: String?,
    )

    override val type: CardLayoutType
        get() = CardLayoutType.LIST_ICON_TEXT_VERTICAL
}
