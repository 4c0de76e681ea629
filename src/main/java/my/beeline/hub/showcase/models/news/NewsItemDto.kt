package my.beeline.hub.showcase.models.news

import my.beeline.hub.coredata.models.StrDate
import app.annotations2.b_2

/**
 * Properties annotated with b_2 read the quoted key, so renaming the Kotlin property leaves
 * parsing unchanged.
 */
data class NewsItemDto(
    val id: Long?,
    val title: String?,
    @field:b_2("viewCounter")
    val viewsCounter: Int?,
    @field:b_2("mainPhotoUrl")
    val iconUrl: String?,
    @field:b_2("pubDate")
    val date: StrDate?,
    @field:b_2("frontUrl")
    val link: String?
)
