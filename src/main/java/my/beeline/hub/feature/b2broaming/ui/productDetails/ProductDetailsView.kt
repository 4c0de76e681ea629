/*
 * Defines the product-details screen contract. It holds the immutable State a renderer draws from,
 * the data for the confirmation sheet and status screen, and the user actions the view can
 * trigger. A factory builds the presenter from a Decompose ComponentContext. BottomSheetContent
 * and hideBottomSheetEffect read this State's confirm status, sheet data and hide flag.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails

import com.arkivanov.decompose.ComponentContext
import app.ui.contract.SlotContentRenderer
import kotlinx.collections.immutable.ImmutableList
import my.beeline.hub.coredata.models.BlsOffer

interface ProductDetailsView: SlotContentRenderer {

    /**
     * The selected value is passed unchanged to the confirmation sheet as its current status.
     */
    enum class ConfirmConnectionStatus { LOADING, CONFIRM, ERROR }

    data class ConfirmActionBottomSheetData(
        val title: String? = null,
        val subtitle: String? = null,
        val buttonText: String? = null,
        val dismissButtonText: String? = null
    )

    data class StatusScreenData(
        val showError: Boolean = false,
        val id: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val suggestions: Pair<String, String>? = null,
        val primaryButtonText: String? = null,
        val secondaryButtonText: String? = null,
        val steps: ImmutableList<String>? = null
    )

    data class State(
        val localization: Localization,
        val isLoading: Boolean,
        val showStatusScreen: Boolean,
        val showSuccessStatusScreen: Boolean,
        val hideBottomSheet: Boolean,
        val isAppBarVisible: Boolean,
        val confirmConnectionStatus: ConfirmConnectionStatus,
        val appBarText: String?,
        val productData: BlsOffer?,
        val confirmActionBottomSheetData: ConfirmActionBottomSheetData?,
        val statusScreenData: StatusScreenData?,
    ) {
        data class Localization(
            val connectText: String
        )
    }

    fun showConfirmation(confirmTitle: String, confirmMessage: String)

    fun onBackClick()

    fun onConfirmConnection()

    fun onRetryClick()

    fun onDismiss()

    interface PresenterFactory {
        // Returns the concrete DefaultB2BRoamingDetailsComponent rather than this interface, which
        // is the type BottomSheetContent takes as its presenter.
        fun createPresenter(componentContext: ComponentContext): DefaultB2BRoamingDetailsComponent
    }
}
