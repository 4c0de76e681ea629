/*
 * Renders the change-password screen body from a shared MutableState, reading the current
 * ChangePasswordState on each call and showing either an error screen or the main form, both
 * padded by the given insets.
 */
package weldetec.changepassword

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.design.component.ScreenBlockingProgressBar

internal class ChangePasswordScreenContent(
    private val state: MutableState<ChangePasswordState>,
    private val viewModel: ChangePasswordViewModel
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val state = state.value
        // This is not exclusive with the branch below: while loading, the blocking progress bar is
        // drawn and the error screen or form is still composed.
        if (state.isLoading) {
            ScreenBlockingProgressBar(composer, 0)
        }
        val errorMessage = state.errorTitle
        val modifier = Modifier.padding(paddingValues)
        if (errorMessage != null) {
            ErrorScreen(errorMessage, modifier, composer, 0)
        } else {
            Screen(state, viewModel, modifier, composer, 0)
        }
    }
}
