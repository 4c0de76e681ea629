package my.beeline.hub.data.models.velviVia.category

/**
 * Базовая модель категории, от которой наследуются остальные модели
 */
open class BaseCategoryModel
