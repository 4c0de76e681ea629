/*
 * Starts one info-block load on the view model's scope, skipping any call made while its loading
 * flag is set.
 */
package subscription.screen

import connect.LoadInfoBlock
import connect.ServicesConnectViewModel
import kotlinx.coroutines.launch

class InitializeFunction(private val receiver: ServicesConnectViewModel) : () -> Unit {
    override fun invoke() {
        if (receiver.loading) return

        receiver.loading = true

        receiver.scope.launch {
            LoadInfoBlock(receiver)
        }
    }
}
