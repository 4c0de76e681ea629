package app.showcase.catalog

import app.services3.ServiceAgreementChecker
import app.services4.Service as ServiceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the service when the agreement check succeeds, otherwise emits the item as an event.
 */
class OnClickSuspend(
    private val viewModel: ServicesCatalogViewModel,
    private val item: ServiceItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Only Success opens the service directly; every other result emits the item as an
            // event.
            when (agreementChecker.checkAgreement(item)) {
                ServiceAgreementChecker.AgreementResult.Success -> openService(item)
                else -> viewModel.scope.launch {
                    viewModel.events.stateFlow.emit(item)
                }
            }
        }
    }
}
