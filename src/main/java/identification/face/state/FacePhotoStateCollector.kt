/*
 * Watches the fragment's view model ui state and, whenever an emitted state carries a face scan
 * result with an action link, navigates the fragment's navController() to that link parsed as a
 * Uri.
 */
package identification.face.state

import my.beeline.hub.identification.face.FacePhotoFragment
import my.beeline.hub.feature.partners.impl.webview.navController
import android.net.Uri
import my.beeline.hub.core_identification.valvono.ValvoNoViewModel.IdentificationUiState
import kotlinx.coroutines.flow.FlowCollector

internal class FacePhotoStateCollector(
    private val fragment: FacePhotoFragment
) {
    suspend fun collectState() {
        // A new emitter is created for each call; collect suspends while the flow emits, so this
        // returns only once the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.uiState.collect(FacePhotoStateEmitter(fragment))
    }

    private class FacePhotoStateEmitter(
        private val fragment: FacePhotoFragment
    ) : FlowCollector<IdentificationUiState> {

        override suspend fun emit(value: IdentificationUiState) {
            val faceScanResult = value.faceScanResult
            // Follows the link of the first action, if there is one
            val url = faceScanResult?.actions?.firstOrNull()?.url
            if (url != null) {
                fragment.navController().navigate(Uri.parse(url))
            }
        }
    }
}
