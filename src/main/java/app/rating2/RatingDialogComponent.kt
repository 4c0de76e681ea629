/*
 * Exposes a RatingDialogViewModel as a survey dialog component for navigation. The view model is
 * held in the component's instance keeper, so it outlives configuration changes. Both update
 * methods write into the view model's mutable state, and the result shows up on state.
 */
package app.rating2

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import feature.rating.ui.RatingUi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.feature.rating.RatingDialog
import my.beeline.hub.feature.rating.RatingDialogViewModel
import my.beeline.hub.feature.rating.api.models.SurveyAnswer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import rating.SurveyDialog
import rating.SurveyDialog.SurveyState

internal class RatingDialogComponent(
    componentContext: ComponentContext,
    args: RatingDialog.Args,
    ui: RatingUi,
) : SurveyDialog, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate builds the view model through Koin, with args and ui as parameters, only the
     * first time. A re-created component reuses the kept instance, so args passed then are not
     * applied.
     */
    internal val store =
        componentContext.instanceKeeper.getOrCreate { get<RatingDialogViewModel> { parametersOf(args, ui) } }

    val state: StateFlow<SurveyState> = store.state

    fun updateText(text: String) {
        // copy keeps the selected answer and replaces only the custom text.
        store.mutableState.update { it.copy(customText = text) }
    }

    fun updateAnswer(answer: SurveyAnswer?) {
        // Passing null clears the chosen answer.
        store.mutableState.update { it.copy(selectedAnswer = answer) }
    }
}
