/*
 * Runs the number-porting document scan: successful scans go to MNPValvoNoViewModel for upload,
 * and failed ones are only logged with their error codes. The view model's LiveData result then
 * drives navigation to the message screen, a retry dialog, or the progress indicator.
 */
package my.beeline.selfservice.ui.mnp.valvono

import app.analytics3.AnalyticsTracker as SelfServiceAnalytics
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.valvono.BaseValvoNoFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MNPValvoNoFragment : BaseValvoNoFragment() {

    private val viewModel: MNPValvoNoViewModel by viewModel()
    private val selfServiceAnalytics: SelfServiceAnalytics by inject()

    override fun onResume() {
        super.onResume()

        // Observing again on each resume redelivers the latest result; old observers are removed
        // first so they do not stack up.
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setValvoNoResultListener { docData, isSuccess, docType ->
            if (isSuccess) {
                selfServiceAnalytics.portNumber("Успешное_сканирование_документа")
                // Stops the camera from taking another scan while this upload is in flight.
                blockCameraWhileSendingData = true
                viewModel.sendMNPDocumentInfo(docData, docType)
            } else {
                val params = arrayListOf<Pair<String, String?>>()
                // Each error entry becomes an errorCode and failureReason pair.
                docData?.forEach { error ->
                    params.add(Pair("errorCode", error.key))
                    params.add(Pair("failureReason", error.value))
                }
                selfServiceAnalytics.portNumber("Неуспешное_сканирование_документа", parameters = params)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.docDataResult().removeObservers(viewLifecycleOwner)
        viewModel.docDataResult().observe(viewLifecycleOwner) { result ->
            handleDocDataResult(result)
        }
    }

    private fun handleDocDataResult(result: Result<MessageScreen>?) {
        when (result?.status) {
            Status.MESSAGE_SCREEN -> {
                // Popping first takes the scanner off the back stack, so going back from the
                // message screen does not reopen it.
                findNavController().popBackStack()
                findNavController().navigate(R.id.mnpMessageScreenFragment, bundleOf("screenContent" to result.messageScreen))
            }

            Status.ERROR -> showErrorWithRetry(
                message = getExceptionMessage(result.error),
                onCancel = this::navigateBack,
                onRetry = this::restartDocScanning
            )

            else -> Unit
        }

        // This runs for every status, so the indicator shows only while loading and is hidden for
        // a null result.
        showProgress(result?.status == Status.LOADING)
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun restartDocScanning() {
        viewModel.setDocDataResult(null)
        // Lets the camera scan again before scanning restarts.
        blockCameraWhileSendingData = false
        checkCameraPermissionAndStartDocScanning()
    }
}
