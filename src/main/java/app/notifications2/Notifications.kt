package app.notifications2

import app.dashboard.NotificationList

/**
 * Модель данных для страницы пагинации уведомлений
 *
 * Класс содержит список уведомлений и информацию о текущей странице
 */
data class Notifications(
    val notifications: NotificationList,
    val pageNumber: Int,
    val isLastPage: Boolean,
    val isFirstPage: Boolean
)
