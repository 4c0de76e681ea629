/*
 * Opens the clicked service when its agreement check succeeds; any other result emits the option
 * through the event sink on the view model's scope instead.
 */
package app.services2

import app.services3.ServiceAgreementChecker
import app.services4.Service as Service2
import kotlinx.coroutines.launch

suspend fun onClickJob(
    viewModel: ServicesViewModel,
    option: Service2
) {
    when (viewModel.actions.checker.checkAgreement(option)) {
        ServiceAgreementChecker.Result.Success -> viewModel.actions.opener.open(option)
        else -> viewModel.scope.launch {
            viewModel.eventSink.stateFlow.emit(option)
        }
    }
}
