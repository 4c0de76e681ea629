/*
 * Lays out the B2B roaming details screen in a full-size column inset by the scaffold padding,
 * driven entirely by the shared uiState. Loading and status screens are added depending on state
 * flags, and the product details and the connect bar are always drawn below them. The status
 * screens send back, dismiss and retry events to viewModel.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import progress.ProgressIndicator
import app.design.component.ScreenBlockingProgressBar
import app.popup.ModalSheetState
import app.roaming.ui.B2BRoamingConnectedStatusScreen
import app.roaming.ui.B2BRoamingStatusContent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scaffold content of the B2B roaming product details screen. */
@Composable
fun RoamingDetailsScreenContent(
    scaffoldPadding: PaddingValues,
    viewModel: DefaultB2BRoamingDetailsComponent,
    router: CoroutineScope,
    analytics: ModalSheetState,
    uiState: MutableState<ProductDetailsView.State>
) {
    Column(Modifier.fillMaxSize(1.0F).padding(scaffoldPadding)) {
        if (uiState.value.isLoading) {
            // With an empty onCancel, the blocking indicator goes away only when isLoading becomes
            // false.
            ProgressIndicator(onCancel = {}) { ScreenBlockingProgressBar() }
        }
        // The flags are checked independently, so if several are true, all matching blocks appear
        // in this order.
        if (uiState.value.showStatusScreen) {
            B2BRoamingStatusContent(uiState.value.statusScreenData, viewModel::onBackClick,
                viewModel::onDismiss, viewModel::onRetryClick)
        }
        if (uiState.value.showSuccessStatusScreen) {
            B2BRoamingConnectedStatusScreen(uiState.value.statusScreenData, viewModel::onDismiss)
        }
        // Weight 1 makes the details take all height left after the bottom bar, which keeps the
        // bar pinned to the bottom.
        val productData = uiState.value.productData
        // When productData is null, for example before data arrives, every argument here is null.
        ProductDetails(productData?.miniHeader, productData?.bundleGroups?.toImmutableList(),
            productData?.accordeons?.toImmutableList(), Modifier.weight(1.0F).padding(horizontal = 16.dp))
        // A missing price or description becomes an empty string. The click starts a coroutine in
        // router that calls analytics.show().
        ConnectRoamingWithPriceContent(productData?.price?.value?.text ?: "", productData?.shortDescription ?: "",
            uiState.value.localization.connectText, { router.launch { analytics.show() } }, Modifier.fillMaxWidth(1.0F))
    }
}
