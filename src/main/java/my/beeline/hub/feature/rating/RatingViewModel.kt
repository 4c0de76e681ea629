/*
 * Holds the rating dialog's UI state in a StateFlow and changes it in response to user events. The
 * init block fills every text from localization, picks the dialog title from the service and the
 * success flag, and logs the open event. The rating events (the buttons or the star bar), the
 * comment selection and the free-text field each copy new values into the state. onSendClicked
 * then reads that state to log the send and to send the rating through the repository. For that
 * reason the rating and comments must be set before send is clicked.
 */
package my.beeline.hub.feature.rating

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.rating.analytics.RatingDialogAnalytics
import my.beeline.hub.feature.rating.api.RatingComponent
import my.beeline.hub.feature.rating.api.models.RatingService
import my.beeline.hub.feature.rating.api.models.RatingStatus
import my.beeline.hub.feature.rating.api.models.StarsRating
import my.beeline.hub.feature.rating.data.RatingRepository
import my.beeline.hub.localization.LocalizationManager

class RatingViewModel(
    private val localizationManager: LocalizationManager,
    internal val args: RatingDialog.Args,
    private val listener: RatingDialogShowInApp,
    internal val repository: RatingRepository,
    private val analytics: RatingDialogAnalytics
) : InstanceKeeperViewModel() {

    /**
     * Written only inside this class through update and copy. Outside code observes it through the
     * read-only state.
     */
    private val mutableState: MutableStateFlow<RatingComponent.State>
    val state: StateFlow<RatingComponent.State>

    init {
        // Localization keys map to the State field they fill; values are looked up by field name.
        val translationMap = mapOf(
            "nps.input.fillme" to "additionalTextHint",
            "nps.feedback.title" to "additionalTitle",
            "nps.feedback.subtitle" to "additionalSubtitle",
            "nps.subtitle.one" to "subtitleOne",
            "nps.subtitle.two" to "subtitleTwo",
            "nps.subtitle.three" to "subtitleThree",
            "nps.button.skip" to "buttonSkip",
            "nps.button.send" to "buttonSend",
            "nps.button.close" to "buttonClose",
            "nps.title.details" to "detailsTitle"
        )

        // Turns key→field into field→text. For example, "nps.button.send" gives the entry
        // "buttonSend" to getString("nps.button.send"). Every name used in the !! lookups below
        // appears in the map.
        val translations = translationMap.entries.associate { (key, field) -> field to localizationManager.getString(key) }

        mutableState = MutableStateFlow(
            RatingComponent.State(
                close = translations["buttonClose"]!!,
                comments = args.data.quickComment,
                dialogTitle =
                when (args.service) {
                    // The title key depends on the service and on isSuccessFlow. For example,
                    // TOP_UP_BALANCE with isSuccessFlow false reads
                    // "nps.title.balance_payment.negativ". Any service not listed here gets an
                    // empty title.
                    RatingService.TOP_UP_BALANCE ->
                        localizationManager.getString(
                            key = if (args.isSuccessFlow) "nps.title.balance_payment.positiv" else "nps.title.balance_payment.negativ"
                        )

                    RatingService.CHANGE_TARIFF ->
                        localizationManager.getString(
                            key = if (args.isSuccessFlow) "nps.title.tariff_change.positiv" else "nps.title.tariff_change.negativ"
                        )

                    RatingService.SIM2SIM ->
                        localizationManager.getString(
                            key = if (args.isSuccessFlow) "nps.title.balance_transfer.positiv" else "nps.title.balance_transfer.negativ"
                        )

                    else -> ""
                },
                isStarRateType = args.data.displayMode,
                positiveCategoryTitle = translations["subtitleTwo"]!!,
                subtitle = translations["subtitleOne"]!!,
                negativeCategoryTitle = translations["subtitleThree"]!!,
                finishSubtitle = translations["additionalSubtitle"]!!,
                finishTitle = translations["additionalTitle"]!!,
                skip = translations["buttonSkip"]!!,
                send = translations["buttonSend"]!!,
                titleDetails = translations["detailsTitle"]!!,
                fillMe = translations["additionalTextHint"]!!
            )
        )
        state = mutableState.asStateFlow()
        // Logged once, when the view model is built, together with the display mode.
        analytics.ratingOpen(args.data.displayMode)
    }

    /**
     * The analytics estimate and the sent rating both take starsRating.selectedRating from the
     * current state, turned into a string. The serviceId comes from RatingService's getServiceId
     * and is also sent as a string.
     */
    fun onSendClicked() {
        analytics.ratingSend(
            mode = args.data.displayMode,
            estimate = mutableState.value.starsRating.selectedRating.toString()
        )
        // The send runs in viewModelScope. An exception from it is caught and only printed, so the
        // state gets no error flag.
        viewModelScope.launch {
            try {
                repository.sendRatingData(
                    serviceId = with(RatingService) { args.service.getServiceId() }.toString(),
                    rating = mutableState.value.starsRating.selectedRating.toString(),
                    comment = mutableState.value.additionalText,
                    reviewTemplateCommentIds = mutableState.value.selectedComments,
                    positiveScenario = args.isSuccessFlow
                )
                // Reached only if sendRatingData returned without throwing. A failure inside
                // showInAppReview is printed here and does not reach the outer catch.
                try {
                    if (mutableState.value.starsRating.isCanShowInApp) {
                        listener.showInAppReview()
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
        // isSendButtonPressed is set right after launching, without waiting for the send to finish
        // or succeed.
        mutableState.update {
            it.copy(isSendButtonPressed = true)
        }
    }

    /**
     * RatingStatus supplies both the flow type and a preset assessment for the chosen side. The
     * preset replaces starsRating, so a later send uses that assessment.
     */
    fun onRateButtonsClick(isPositve: Boolean) {
        mutableState.update {
            it.copy(
                isRatingFlowActivated = true,
                isPositiveFlow = isPositve,
                ratingFlowType = RatingStatus.getFlowType(isPositve),
                starsRating = RatingStatus.getAssessment(isPositve)
            )
        }
    }

    /**
     * For example, a selectedRating of 4 sets isPositiveFlow true, and 3 sets it false. Unlike
     * onRateButtonsClick, this leaves ratingFlowType unchanged.
     */
    fun onRatingBarClicked(rating: StarsRating) {
        mutableState.update {
            it.copy(
                isRatingFlowActivated = true,
                // The positive comments are offered only for ratings above three stars
                isPositiveFlow = rating.selectedRating > 3,
                starsRating = rating
            )
        }
    }

    /**
     * Replaces the whole selection rather than merging with it. The list is sent as
     * reviewTemplateCommentIds.
     */
    fun onCommentSelected(comments: List<Int>) {
        mutableState.update {
            it.copy(
                selectedComments = comments
            )
        }
    }

    /**
     * The stored text is sent as the comment on the next send.
     */
    fun onAdditionalTextChanged(text: String) {
        mutableState.update { it.copy(additionalText = text) }
    }

    /**
     * Skipping only logs the event. It changes no state and makes no repository call.
     */
    fun onRatingDialogSkip() {
        analytics.ratingSkip(args.data.displayMode)
    }
}
