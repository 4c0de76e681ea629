/*
 * Holds an accordion section read from JSON: a title and a list of title/content items, all
 * nullable so that absent keys decode to null instead of failing.
 */
package my.beeline.hub.feature.subscription.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import my.beeline.hub.feature.subscription.data.ServerSectionComponentType

@Keep
@JsonClass(generateAdapter = true)
internal data class AccordeonsSectionDto(
    @Json(name = "title")
    val title: String?,

    @Json(name = "accordeons")
    val accordeons: List<AccordeonDto>?,
) : ServerSectionComponent {

    /**
     * Fixed in code rather than held as a constructor field, so decoding never sets it and the
     * JSON adapters never write it.
     */
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.ACCORDEON_SECTION

    @Keep
    @JsonClass(generateAdapter = true)
    internal data class AccordeonDto(
        @Json(name = "title")
        val title:String?,

        @Json(name = "content")
        val content:String?
    )
}
