/*
 * Runs deeplink handling once, on creation, with the deeplink from its arguments.
 */
package my.beeline.hub.ui.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import my.beeline.hub.ui.deeplink.domain.HandleDeeplinkUseCase

class DeeplinkViewModel(
    private val handleDeeplinkUseCase: HandleDeeplinkUseCase,
    args: DeeplinkArgs,
) : ViewModel() {

    init {
        // viewModelScope cancels handling when the view model is cleared.
        viewModelScope.launch {
            val deeplink = args.deeplink
            handleDeeplinkUseCase.execute(deeplink)
        }
    }
}
