package my.beeline.hub.data.models.velviVia.category

import app.annotations2.b_2

/**
 * Weight and every other field may be null, so callers must handle missing values.
 */
data class CategoryResponse(
    @b_2("id")
    val id: Long?,
    @b_2("title")
    val title: String?,
    @b_2("weight")
    val weight: Int?,
    @b_2("imageUrl")
    val imageUrl: String?
)
