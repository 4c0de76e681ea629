/*
 * Chooses what the registration bottom sheet shows for the current step: a gender picker, a
 * document type picker or an exit confirmation. The holder is built once with the step and
 * selection states, option arrays, localized strings and callbacks. Its ColumnScope invoke then
 * reads those states during composition. Both pickers close through onBackClick.
 */
package my.beeline.hub.identification.selfservice.register

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.callbacks2.ScreenOption
import my.beeline.hub.core.biometry.ui.ConfirmExitScreen

class BottomSheetContent(
    private val stepState: State<ScreenOption>,
    private val titleState: State<String>,
    private val state: UserRegisterComponent.State.Localization,
    private val onBackClick: () -> Unit,
    private val onDocumentChanged: (String?) -> Unit,
    private val documentHints: Array<String>,
    private val genderState: State<String>,
    private val onGenderChanged: (String?) -> Unit,
    private val genderOptions: Array<String>,
    private val processHandler: UserRegisterComponentImpl
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading stepState.value here subscribes this composition to the step, so setting a new
        // step recomposes and swaps the sheet content.
        when (stepState.value) {
            ScreenOption.GENDER -> BottomSheetContent(
                bottomSheetStateChanged = onBackClick,
                textChanged = onGenderChanged,
                selectedText = genderState.value,
                list = genderOptions,
                title = state.gender,
                cancel = state.cancel,
                modifier = Modifier.fillMaxWidth(),
            )

            // The current choice shown here comes from titleState rather than a state of its own,
            // and a new choice goes to onDocumentChanged.
            ScreenOption.DOCUMENT -> BottomSheetContent(
                bottomSheetStateChanged = onBackClick,
                textChanged = onDocumentChanged,
                selectedText = titleState.value,
                list = documentHints,
                title = state.docType,
                cancel = state.cancel,
                modifier = Modifier.fillMaxWidth(),
            )

            // Confirming ends the whole process through the handler's finishProcess, while staying
            // reuses onBackClick, the same callback that closes the pickers.
            ScreenOption.EXIT -> ConfirmExitScreen(
                onBackClick = processHandler::finishProcess,
                onStayClick = onBackClick,
                title = state.cancelProcess,
                confirmText = state.cancelAndGoBack,
                cancelText = state.stayPage,
            )
        }
    }
}
