package app.showcase.catalog

import app.services3.ServiceAgreementChecker
import my.beeline.hub.feature.subscription.ui.component.ServiceItem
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
        with(viewModel.deps) {
            // Only Success opens the service directly; every other result emits the item as an
            // event.
            when (agreementChecker.checkAgreement(item)) {
                ServiceAgreementChecker.Result.Success -> serviceRouter.openService(item)
                else -> viewModel.scope.launch {
                    viewModel.events.flow.emit(item)
                }
            }
        }
    }
}
