/*
 * Holds the whole card screen state in one MutableStateFlow. On creation it checks whether the
 * feature is enabled and, only if it is, loads the first card. The state starts with translated
 * labels, an empty card, empty pan and cvv sections and no loading. checkFeatureAvailable runs the
 * feature use case in scope and, on an enabled result, starts a nested card load. GetPanCoroutine
 * and GetCvvCoroutine write their results into the same state through update.
 */
package simply.card

import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.simply.card.CardRepository
import app.simply.card.FeatureAvailabilityUseCase
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import com.zalderio.flycommons.PayByBalanceCallback

class JalleVioViewModel(
    val featureUseCase: FeatureAvailabilityUseCase,
    val cardRepository: CardRepository,
    val cardMapper: PayByBalanceCallback,
    val resourceProvider: Translator
) : ScopedViewModel() {
    /**
     * The labels are translated once, here; nothing in this view model writes locale again.
     */
    val state: MutableStateFlow<JalleVioContract.State> = MutableStateFlow(
        JalleVioContract.State(
            locale = JalleVioContract.JalleVioLocale(
                error = resourceProvider.translate("error"),
                copiedToClipboard = resourceProvider.translate("copied.to.clipboard"),
                cardErrorDescription = resourceProvider.translate("payments.try.again"),
                titleCardInfo = resourceProvider.translate("payment.card.info.title"),
                hintCardNumber = resourceProvider.translate("payment.card.info.number"),
                hintExpiryDate = resourceProvider.translate("payment.card.info.expire.date"),
                hintCVV = resourceProvider.translate("payment.card.info.security.code"),
                close = resourceProvider.translate("close")
            ),
            featureState = JalleVioContract.FeatureState(
                isAvailable = false,
                fail = false
            ),
            cardState = JalleVioContract.CardState(
                cardInfo = null,
                error = null
            ),
            isLoading = false,
            panState = JalleVioContract.PanState(isLoading = false, error = null, pan = null),
            cvvState = JalleVioContract.CVVState(),
            showCardInfoBottomSheet = false,
            cardInfoBottomSheetIsShowed = false
        )
    )

    /**
     * Property initialisers and init blocks run in declaration order, so state must stay declared
     * above this block or checkFeatureAvailable would update a null flow.
     */
    init {
        checkFeatureAvailable()
    }

    /**
     * Can be called again after a failure. It first clears fail and turns isLoading on, so the
     * screen shows loading before any result arrives.
     */
    fun checkFeatureAvailable() {
        state.update {
            it.copy(
                featureState = it.featureState.copy(
                    fail = false,
                ),
                isLoading = true
            )
        }
        scope.launch {
            when (val result = featureUseCase.execute()) {
                is Success -> {
                    val featureResponse = result.value
                    // isLoading takes the enabled flag. With false, loading ends here and no cards
                    // are fetched. With true, it stays on until the card request below sets it to
                    // false.
                    state.update {
                        it.copy(
                            featureState = it.featureState.copy(
                                isAvailable = featureResponse.enabled,
                            ),
                            isLoading = featureResponse.enabled
                        )
                    }
                    if (featureResponse.enabled) {
                        // Clears an old card error before reloading, so a repeated call does not
                        // show a stale message while the cards load.
                        state.update { it.copy(cardState = it.cardState.copy(error = null)) }
                        // The outer coroutine finishes right after launching this one. Two quick
                        // calls can run two card loads at once, and whichever finishes last sets
                        // cardInfo.
                        scope.launch {

                            when (val loadResult = cardRepository.getCards()) {
                                is Success -> {
                                    // Only the first card is used. An empty list gives a null
                                    // cardInfo with no error, which is the same result as a card
                                    // without a uid.
                                    val card = loadResult.value.firstOrNull()
                                    // A card without an id is treated as no card.
                                    val cardInfo = card?.let {
                                        JalleVioContract.JalleVioInfo(
                                            uid = it.data.uid ?: return@let null,
                                            maskedNumber = it.data.maskedNumber,
                                            expirationDate = it.data.expiration,
                                            imageUrl = it.style.imageUrl
                                        )
                                    }
                                    // cardInfo is replaced even when it is null, and error stays
                                    // as cleared above.
                                    state.update {
                                        it.copy(
                                            cardState = it.cardState.copy(cardInfo = cardInfo),
                                            isLoading = false
                                        )
                                    }
                                }
                                is Failure -> {
                                    // A missing message becomes an empty string, not null, so
                                    // error is still non-null after a failure.
                                    state.update {
                                        it.copy(
                                            cardState = it.cardState.copy(error = loadResult.message.orEmpty()),
                                            isLoading = false
                                        )
                                    }
                                }
                                is Failure2 -> {
                                    state.update {
                                        it.copy(
                                            cardState = it.cardState.copy(error = resourceProvider.translate("no_internet_alert")),
                                            isLoading = false
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                is Failure -> {
                    // Both failure kinds set fail without any message, and isAvailable keeps its
                    // earlier value.
                    state.update {
                        it.copy(
                            featureState = it.featureState.copy(fail = true),
                            isLoading = false
                        )
                    }
                }
                is Failure2 -> {
                    state.update {
                        it.copy(
                            featureState = it.featureState.copy(fail = true),
                            isLoading = false
                        )
                    }
                }
            }
        }
    }
}
