package my.beeline.hub.data.notifications.models

/**
 * Response model holding the list of message categories.
 */
data class CategoriesResponse(
    val messageCategories: List<CategoryDto>
)
