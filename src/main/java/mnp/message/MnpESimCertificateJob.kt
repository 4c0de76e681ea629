package mnp.message

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The order-content action's job: fetches the eSIM certificate and hands its data to the screen
 * through the view model's events, as ProcessStatusCollector does for the certificate action; a
 * null esimData emits nothing.
 */
class MnpESimCertificateJob(private val viewModel: MnpFaceViewModel) {

    suspend operator fun invoke() {
        val esimData = viewModel.repository.execute().esimData
        esimData?.let { (viewModel.events as MutableSharedFlow<Any?>).emit(it) }
    }
}
