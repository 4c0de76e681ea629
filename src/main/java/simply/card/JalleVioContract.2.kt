package simply.card

import app.simply.card.CardExpiration
import kotlinx.coroutines.flow.StateFlow

interface JalleVioContract {

    /**
     * isLoading covers the whole card, while PanState and CVVState carry their own loading and
     * error flags for the separately fetched number and code.
     */
    data class State(
        val locale: JalleVioLocale,
        val featureState: FeatureState,
        val cardState: CardState,
        val isLoading: Boolean,
        val panState: PanState,
        val cvvState: CVVState,
        val showCardInfoBottomSheet: Boolean,
        val cardInfoBottomSheetIsShowed: Boolean,
    )

    val state: StateFlow<State>

    fun onRetry()
    fun onCardNumberChanged(cardNumber: String)
    fun onCvvChanged(cvv: String)
    fun onShowCardInfo()
    fun onCopyCardNumber()
    fun onHideCardInfo()
    fun onBack()

    /**
     * Both flags default to false, so the feature counts as unavailable until loaded.
     */
    data class FeatureState(
        val isAvailable: Boolean = false,
        val fail: Boolean = false,
    )

    /**
     * Null cardInfo with null error means nothing is shown yet.
     */
    data class CardState(
        val cardInfo: JalleVioInfo? = null,
        val error: String? = null,
    )

    data class PanState(
        val isLoading: Boolean = false,
        val pan: String? = null,
        val error: String? = null,
    )

    data class CVVState(
        val isLoading: Boolean = false,
        val cvv: String? = null,
        val error: String? = null,
    )

    data class JalleVioInfo(
        val uid: String,
        val maskedNumber: String,
        val expirationDate: CardExpiration,
        val imageUrl: String
    )


    data class JalleVioLocale(
        val error: String,
        val copiedToClipboard: String,
        val cardErrorDescription: String,
        val titleCardInfo: String,
        val hintCardNumber: String,
        val hintExpiryDate: String,
        val hintCVV: String,
        val close: String,
    )
}
