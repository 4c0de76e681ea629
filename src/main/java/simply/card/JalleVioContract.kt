package simply.card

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
     * PanState and CvvState are nullable, so each may be absent while the other is shown.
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

    /**
     * A loading flag, a value and an error are held separately, so a retry can show loading
     * without clearing the old error.
     */
    data class CvvState(

        val isLoading: Boolean,

        val cvv: String?,

        val error: String?,
    )
}
