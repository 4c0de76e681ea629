/*
 * Exposes the rating dialog as a Decompose component by forwarding every user action to a retained
 * RatingViewModel and publishing that view model's state. Lifecycle and instance keeping come from
 * the given ComponentContext through delegation, and the view model comes from Koin.
 */
package my.beeline.hub.feature.rating.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.rating.RatingDialog
import my.beeline.hub.feature.rating.RatingDialogShowInApp
import my.beeline.hub.feature.rating.RatingViewModel
import my.beeline.hub.feature.rating.api.RatingComponent
import my.beeline.hub.feature.rating.api.models.StarsRating
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class DefaultRatingComponent(componentContext: ComponentContext, args: RatingDialog.Args, listener: RatingDialogShowInApp) :
    RatingComponent, ComponentContext by componentContext, KoinComponent {

    // Reuses the view model kept by the instance keeper, creating it through Koin only on first access
    private val viewModel: RatingViewModel = instanceKeeper.getOrCreate {
        // When the instance keeper already holds a view model, this lambda does not run, so the
        // args and listener passed to that later component are not used.
        get<RatingViewModel> { parametersOf(args, listener) }
    }

    /**
     * Reads viewModel, which is declared above so that it is already set when this line runs.
     */
    override val state: StateFlow<RatingComponent.State> = viewModel.state

    override fun onAdditionalTextChanged(text: String) = viewModel.onAdditionalTextChanged(text)

    override fun onCommentSelected(comments: List<Int>) = viewModel.onCommentSelected(comments)

    override fun onRateButtonsClick(isPositive: Boolean) = viewModel.onRateButtonsClick(isPositive)

    /**
     * Wraps the raw count, so a tap on the fourth star reaches the view model as StarsRating(4).
     */
    override fun onRatingBarClicked(starsCount: Int) = viewModel.onRatingBarClicked(StarsRating(starsCount))

    override fun onSendClicked() = viewModel.onSendClicked()

    override fun onRatingDialogSkip() = viewModel.onRatingDialogSkip()
}
