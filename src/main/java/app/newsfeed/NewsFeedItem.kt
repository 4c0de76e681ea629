package app.newsfeed

import androidx.compose.ui.graphics.Color

/**
 * Элемент ленты новостей с категорией и её цветами
 */
data class NewsFeedItem(
    /** Имя ресурса элемента */
    val resourceName: String,

    /** Название категории для отображения */
    val category: String,

    /** Цвет текста категории */
    val categoryColor: Color,

    /** Цвет фона категории */
    val categoryBackgroundColor: Color,

    /** Основной заголовок контента */
    val title: String,

    /** Краткое описание контента */
    val description: String,

    /** Источник контента */
    val source: String,

    /** Отформатированное время с момента публикации */
    val timeAgo: String,

    /** Ссылка на контент */
    val linkUrl: String
)
