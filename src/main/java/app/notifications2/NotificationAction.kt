package app.notifications2

/**
 * Модель действия над уведомлением
 */
data class NotificationAction(
    val type: ActionType,
    val name: String,           // Название действия для отображения
    val iconResourceId: Int     // Идентификатор ресурса иконки
)
