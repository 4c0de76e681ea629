/*
 * Wraps ProfileScreenContent, passing it the profile, the current background color and a selection
 * callback that launches work on the given scope with the sheet controller.
 */
package app.messenger.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.messenger.profile2.State2
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class ProfileScreenContent2(
    private val profile: State2,
    private val scope: CoroutineScope,
    private val sheetController: ModalSheetState,
    private val colorState: State<Color>,
) {

    @Composable
    fun Content(
        innerPadding: PaddingValues,
    ) {
        ProfileScreenContent(
            profile = profile,
            backgroundColor = colorState.value,
            onSelectionToggled = remember(scope, sheetController) {
                CoroutineActionLauncher(scope, sheetController, 0)
            },
            modifier = Modifier.padding(innerPadding),
        )
    }

}
