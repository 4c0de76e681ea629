package news

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Paging metadata comes alongside one page of articles in content.
 */
data class NewsFeedDto(
    @FieldAlias("pageNumber") val pageNumber: Int,
    @FieldAlias("pageSize") val pageSize: Int,
    @FieldAlias("totalPages") val totalPages: Int,
    @FieldAlias("content") val content: List<NewsArticleDto>,
)
