package app.notifications2

/**
 * Модель данных для уведомлений
 *
 * Класс представляет данные одного уведомления с его основными свойствами
 */
data class Notification(
    val id: Long,
    val title: String,
    val message: String,
    val time: String,
    val actionButtonText: String,
    val date: String?,          // Дата уведомления
    val imageUrl: String?,      // URL изображения уведомления
    val actionUrl: String?,     // URL действия уведомления
    val isFirstOnThisDay: Boolean,  // Признак первого уведомления в группе по дате
    val isRead: Boolean         // Признак прочитанности уведомления
)
