/*
 * Emits the number purchase status from the config repository into the view model's messages, but
 * only when its tokens exist.
 */
package mobileid.login

import my.beeline.hub.data.models.custom.Status
import my.beeline.selfservice.entity.Optional

class CheckNumberPurchaseStatus(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        if (!viewModel.configRepository.isNPAuthTokensExists()) return
        with(viewModel) {
            val result = configRepository.checkNumberPurchaseStatus()
            if (result.status == Status.SUCCESS) {
                // Null result data emits null, and a non-success status emits nothing.
                _mutableMessages.emit((result.data as Optional<*>?)?.value)
            }
        }
    }
}
