/*
 * Defines the contract for a profile screen. A component exposes its current State as a StateFlow
 * and takes one callback for each profile row, plus onRetry. The nested factory builds a
 * ProfileSettingsComponent from a Decompose ComponentContext.
 */
package feature.components

import kotlinx.coroutines.flow.StateFlow as l0_2
import app.screens2.ProfileSettingsComponent
import com.arkivanov.decompose.ComponentContext

interface ProfileComponent {
    fun onAddressClick()
    fun onManageCardsClick()
    fun onManageAutoPayClick()
    fun onChangeSimClick()
    fun onImeiStatusClick()
    fun onPersonalDataClick()
    fun onDocumentsClick()

    /**
     * Readers collect this flow to render the screen.
     */
    val state: l0_2<State>

    fun onRetry()

    /**
     * Each call to createScreen needs a ComponentContext from the caller.
     */
    interface ProfileScreenFactory {
        fun createScreen(
            componentContext: ComponentContext
        ): ProfileSettingsComponent
    }

    /**
     * Only localization and the two availability flags are required. Every other field defaults to
     * null, so a State can be built without them.
     */
    data class State(
        val localization: Localization,
        val isChangeSimAvailable: Boolean,
        val isImeiStatusAvailable: Boolean,
        val isAutoPaymentAvailable: Boolean? = null,
        val email: String? = null,
        val isEmailVerified: Boolean? = null,
        val hideEmailBlock: Boolean? = null,
        val isClientVerified: Boolean? = null,
        val userAddress: String? = null,
        val clientName: String? = null
    ){
        data class Localization(
            val addressText: String,
            val manageCardsText: String,
            val manageAutoPayText: String,
            val changeSimText: String,
            val unverifiedStatusText: String,
            val personalDataText: String,
            val documentsText: String,
            val imeiStatusText: String
        )
    }
}
