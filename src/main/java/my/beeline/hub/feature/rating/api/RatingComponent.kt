/*
 * Declares the contract between the rating dialog's UI and its logic. The UI observes one State
 * through a StateFlow and reports star taps, thumbs choices, free text, selected quick comments,
 * send and skip as calls. State bundles the dialog's display strings with the user's current
 * selections and flow flags.
 */
package my.beeline.hub.feature.rating.api

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.rating.api.models.QuickComment
import my.beeline.hub.feature.rating.api.models.RatingDisplayMode
import my.beeline.hub.feature.rating.api.models.RatingStatus
import my.beeline.hub.feature.rating.api.models.StarsRating

interface RatingComponent {

    val state: StateFlow<State>

    fun onRatingBarClicked(starsCount: Int)

    fun onRateButtonsClick(isPositive: Boolean)

    fun onAdditionalTextChanged(text: String)

    /**
     * Takes plain Ints, the same type State.selectedComments holds, rather than QuickComment
     * objects.
     */
    fun onCommentSelected(comments: List<Int>)

    fun onSendClicked()

    fun onRatingDialogSkip()

    /**
     * Only the selections, flags and ratingFlowType have defaults, so every display string,
     * comments and isStarRateType must be supplied on creation; selectedComments defaults to null,
     * not an empty list.
     */
    data class State(
        val additionalText: String = "",
        val close: String,
        val comments: List<QuickComment>,
        val dialogTitle: String,
        val fillMe: String,
        val finishSubtitle: String,
        val finishTitle: String,
        val isPositiveFlow: Boolean = false,
        val isRatingFlowActivated: Boolean = false,
        val isSendButtonPressed: Boolean = false,
        val isStarRateType: RatingDisplayMode,
        val negativeCategoryTitle: String,
        val positiveCategoryTitle: String,
        val ratingFlowType: RatingStatus = RatingStatus.UNDEFINED,
        val selectedComments: List<Int>? = null,
        val send: String,
        val skip: String,
        val starsRating: StarsRating = StarsRating(),
        val subtitle: String,
        val titleDetails: String
    )
}
