package my.beeline.hub.feature.rating.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.feature.rating.api.models.RatingService

/**
 * initialize must run and succeed before isRatingScreenEnabled can return true.
 */
interface RatingRepository {
    /**
     * Инициализация оценки приложения
     */
    suspend fun initialize()

    /**
     * Проверка на возможность оценить текущий сервис
     */
    fun isRatingScreenEnabled(service: RatingService): Boolean

    /**
     * Запросить данные для отображения в отзыве
     */
    suspend fun getRatingData(serviceId: Int): ApiResult<RatingData>

    /**
     * Отправить данные оценки для указанного сервиса
     *
     * @param serviceId Идентификатор услуги для оценки
     * @param rating Рейтинг услуги
     * @param comment Комментарий от пользователя
     * @param reviewTemplateCommentIds Коды предустановленных комментариев
     * @param positiveScenario Является ли оценка положительной
     */
    suspend fun sendRatingData(
        serviceId: String,
        rating: String,
        comment: String,
        reviewTemplateCommentIds: List<Int>?,
        positiveScenario: Boolean
    )
}
