package news

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each property is bound to the wire field named in its FieldAlias, and all are non-null strings,
 * including dates and colours.
 */
data class NewsArticleDto(
    @FieldAlias("dateTime") val dateTime: String,
    @FieldAlias("title") val title: String,
    @FieldAlias("content") val content: String,
    @FieldAlias("linkUrl") val linkUrl: String,
    @FieldAlias("resourceName") val resourceName: String,
    @FieldAlias("categoryName") val categoryName: String,
    @FieldAlias("categoryBackgroundColor") val categoryBackgroundColor: String,
    @FieldAlias("categoryFontColor") val categoryFontColor: String,
)
