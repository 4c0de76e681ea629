/*
 * Describes the B2B service description screen as a set of user actions plus the immutable data
 * classes that make up its state. The default component updates a single State copy as these
 * actions run, and the renderer draws from it. The bottom sheet, status screen and disconnection
 * dialog each get their own holder of texts. Factory builds the concrete component for a given
 * component context.
 */
package valvono.di

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import kotlinx.collections.immutable.ImmutableList
import purchase.PurchaseState

interface B2BServiceDescriptionView: SlotContentRenderer {
    /**
     * The default component decides between disconnecting and connecting by whether the selected
     * offer is connected. When no offer is selected, it takes the connect path.
     */
    fun toggleConnection()
    fun onDismiss()
    fun openMainScreen()
    /**
     * The default component ignores a null id and leaves the current offer and state as they are.
     */
    fun selectOffer(id:String?)
    fun openHelp()
    fun executeOrder()
    /**
     * The defaults describe the screen before any offer is chosen. The bottom sheet starts in
     * PurchaseState.LOADING, and the nullable texts, items and flags stay null until selectOffer
     * fills them.
     */
    data class State(
        val isLoading: Boolean = false,
        val connectServiceBottomSheetState: PurchaseState = PurchaseState.LOADING,
        val isServiceConnectedSuccessfully: Boolean = false,
        val showDisconnectServiceAlertDialog: Boolean = false,
        val showStatusScreen: Boolean = false,
        val appBarText: String? = null,
        val descriptionItems: ImmutableList<ServiceDescriptionItem>? = null,
        val actionButtonText: String? = null,
        val isConnected: Boolean? = null,
        val isRemoveAllowed: Boolean? = null,
        val connectServiceBottomSheetInfo: ConnectServiceBottomSheetInfo? = null,
        val statusScreenData: StatusScreenData? = null,
        val disconnectionAlertDialogData: ConfirmDisconnectionAlertDialogData? = null,
    )

    data class ConnectServiceBottomSheetInfo(
        val title: String? = null,
        val subtitle: String? = null,
        val buttonText: String? = null,
        val dismissButtonText: String? = null
    )
    /**
     * Returns the concrete default component rather than the interface, so callers can also reach
     * events and resetState.
     */
    interface Factory {
        fun create(componentContext: ComponentContext): DefaultB2BServiceDescriptionComponent
    }

    /**
     * Unlike the other holders, both button texts are required and have no defaults.
     */
    data class ConfirmDisconnectionAlertDialogData(
        val title: String?,
        val subtitle: String?,
        val positiveButtonText: String,
        val negativeButtonText: String
    )

    data class ServiceDescriptionItem(
        val title: String? = null,
        val description: String? = null
    )

    data class StatusScreenData(
        val title: String? = null,
        val subtitle: String? = null,
        val buttonText: String? = null
    )
}
