package my.beeline.hub.ui.showcase.feature.topActions.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Топ экшон
 */
@Parcelize
data class TopAction(
    /**
     * Идентификатор экшона
     */
    val id: String,
    /**
     * Наименование экшона
     */
    val title: String,
    /**
     * Иконка экшона
     */
    val iconUrl: String,
    /**
     * Deep-link
     */
    val actionUrl: String,
    var isFavoriteAction: Boolean = false,
    /**
     * Название мероприятия для отправки аналитики
     */
    val eventName: String = ""
) : Parcelable {
    /**
     * This constructor fills every field with fixed sample values, so an object built with it is
     * not a real action.
     */
    @Suppress("unused")
    constructor() : this("123", "Обмен минут", "123", "123", false, "event")
}
