/*
 * Shows a snackbar in a coroutine on the given scope, using the translated text for the
 * forgot-to-select-a-price-plan key.
 */
package app.fmc.constructor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.Translator
import scaffold.ScaffoldState

internal class FmcConstructorToastEffect(
    private val scope: CoroutineScope,
    private val screenState: ScaffoldState,
    private val service: Translator,
) {
    fun start() {
        scope.launch {
            val message = service.translate("fmc_constructor_forgot_select_price_plan")
            screenState.snackbarHostState.showSnackbar(message)
        }
    }
}
