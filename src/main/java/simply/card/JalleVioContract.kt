/*
 * Declares the contract between a card-details screen and its component. Implementers publish a
 * StateFlow of State2 and receive each user action through one of the on* callbacks. State2 nests
 * PanState and CvvState, and each carries its own loading flag, value and error, so the number and
 * the CVV can load or fail apart from the rest of the screen. The other data classes describe a
 * fuller non-null state with card info, locale strings and feature flags.
 */
package simply.card

import app.simply.card.CardExpiration
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

interface JalleVioContract {

    val state: StateFlow<State2>

    fun onBack()

    fun onCvvChanged(id: String)

    fun onShowCardInfo()

    fun onCopyCardNumber()

    fun onHideCardInfo()

    fun onRetry()

    fun onCardNumberChanged(id: String)

    /**
     * Every nested part here is nullable, so consumers must handle a state where the card number,
     * CVV, feature flags or locale have not arrived yet.
     */
    data class State2(

        val isLoading: Boolean,

        val cvvState: CvvState?,

        val panState: PanState?,

        val showCardInfoBottomSheet: Boolean,

        val cardState: Boolean,

        val featureState: FeatureState?,

        val locale: Locale?,
    )

    data class PanState(

        val isLoading: Boolean,

        val error: String?,

        val pan: String?,
    )

    data class CvvState(

        val isLoading: Boolean,

        val cvv: String?,

        val error: String?,
    )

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

    data class FeatureState(
        val isAvailable: Boolean = false,
        val fail: Boolean = false,
    )

    data class CardState(
        val cardInfo: JalleVioInfo? = null,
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
