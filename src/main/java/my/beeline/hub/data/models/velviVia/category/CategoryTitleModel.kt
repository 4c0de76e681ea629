package my.beeline.hub.data.models.velviVia.category

/**
 * Модель с заголовком для списка категорий
 */
class CategoryTitleModel(
    val title: String
) : BaseCategoryModel()
