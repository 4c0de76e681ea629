/*
 * Turns face scan view model states into screen effects. Each emitted state sets the loading
 * view's visibility and opens the face error screen with the error content as a parcelable
 * argument. Once personal data arrives, it returns the document fields to the calling activity as
 * a RESULT_OK intent and finishes that activity. One emitter is kept per collector, so the
 * remembered error survives repeated collectState calls on the same collector.
 */
package identification.face.state

import my.beeline.hub.R
import my.beeline.hub.identification.face.FaceScanFragment
import my.beeline.hub.feature.partners.impl.webview.navController
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class FaceScanStateCollector(
    private val fragment: FaceScanFragment
) {

    private val emitter = FaceScanStateEmitter(fragment)

    suspend fun collectState() {
        fragment.viewModel.state.collect(emitter)
    }

    private class FaceScanStateEmitter(
        private val fragment: FaceScanFragment
    ) : FlowCollector<FaceScanViewModel.State> {

        /**
         * Compared by identity rather than equals, so an equal but newly emitted error object
         * still triggers navigation again.
         */
        private var handledFaceError: Any? = null

        override suspend fun emit(value: FaceScanViewModel.State) {
            fragment.binding.loadingView.isVisible = value.isLoading

            // faceError is never cleared here, so each error instance is remembered and navigated
            // to only once, even while it stays set in later states.
            value.faceError?.takeIf { it !== handledFaceError }?.let {
                handledFaceError = it
                fragment.navController().navigate(R.id.action_facecheckFragment_to_face_error_fragment, Bundle().apply {
                    putParcelable("screenContent", it)
                })
            }

            // Hands the recognized document data back to the calling activity
            value.personalData?.let {
                val intent = Intent().apply {
                    putExtra("iin", it.idData.iin)
                    putExtra("docNumber", it.idData.docNumber)
                    putExtra("docType", it.idData.docTypeValue)
                    putExtra("gender", it.idData.gender)
                    putExtra("issueDate", it.idData.issueDate)
                    putExtra("expirationDate", it.idData.expirationDate)
                    putExtra("issuer", it.idData.issuer)
                    putExtra("birthDate", it.idData.birthDate)
                    putExtra("firstName", it.idData.firstName)
                    putExtra("lastName", it.idData.lastName)
                    putExtra("middleName", it.idData.middleName)
                    putExtra("country", it.idData.countryCode)
                }
                // The result is set before finish so the caller receives these extras; each key
                // mirrors one IdData field, with docType read from docTypeValue and country from
                // countryCode.
                fragment.requireActivity().setResult(
                    Activity.RESULT_OK, intent
                )
                fragment.requireActivity().finish()
            }
        }
    }
}
