/*
 * Renders RatingContent with a fixed sample state: star display mode, one quick comment and
 * literal Russian text for every field, wrapped in ContentAction.
 */
package my.beeline.hub.feature.rating

import androidx.compose.runtime.Composable
import my.beeline.hub.feature.rating.api.RatingComponent
import my.beeline.hub.feature.rating.api.models.QuickComment
import my.beeline.hub.feature.rating.api.models.RatingDisplayMode
import preview.ContentAction

@Composable
fun RatingContentLambda() {
    val displayMode = RatingDisplayMode.STARS
    val comments = listOf(QuickComment(1, "Комментарий"))

    val state = RatingComponent.State(
        title = "Закрыть",
        quickComment = comments,
        dialogTitle = "SIM-карта активирована успешно",
        additionalTextHint = "Делиться здесь",
        additionalSubtitle = "Спасибо, что помогаете нам стать лучше!",
        additionalTitle = "Мы отправили ваш отзыв в службу заботы",
        displayMode = displayMode,
        subtitleThree = "Что было не так?",
        subtitleTwo = "Что понравилось больше?",
        buttonSend = "Отправить",
        buttonSkip = "Пропустить",
        subtitleOne = "Как всё прошло?",
        detailsTitle = "Хотите рассказать подробнее ?"
    )

    // The second argument is an empty lambda, so anything RatingContent reports through it is
    // dropped.
    RatingContent(ContentAction(state), {})
}
