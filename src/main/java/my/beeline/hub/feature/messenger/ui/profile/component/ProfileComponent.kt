/*
 * Defines the contract a profile screen uses. It renders from a State flow, shows one-off snackbar
 * messages from a separate shared flow, and calls block, unBlock and onBack in reply to user
 * input.
 */
package my.beeline.hub.feature.messenger.ui.profile.component

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.domain.InitialsMaker

interface ProfileComponent {
    @Stable
    data class SnackbarEvent(val message: String)

    /**
     * Every field has a null or false default, so State() describes a screen with no contact data,
     * not loading, and not blocked.
     */
    @Stable
    data class State(
        val fullName: String? = null,
        val initials: InitialsMaker? = null,
        val phone: String? = null,
        val isBlocked: Boolean = false,
        val isLoading: Boolean = false,
        val unblockSheetLocalization: UnblockSheetLocalization? = null,
        val blockSheetLocalization: BlockSheetLocalization? = null,
    ) {
        /**
         * Texts for the confirmation sheet; the block sheet below also carries a description line.
         */
        data class UnblockSheetLocalization(
            val title: String,
            val no: String,
            val yes: String,
        )

        data class BlockSheetLocalization(
            val title: String,
            val description: String,
            val no: String,
            val yes: String,
        )
    }

    fun block()
    val flow: StateFlow<State>
    val snackbarEvent: SharedFlow<SnackbarEvent>
    fun onBack()
    fun unBlock()
}
