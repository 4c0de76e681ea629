/*
 * Forwards stored values into a BottomSheetContent call inside a ColumnScope: the translator and
 * both callbacks pass through unchanged, and the gender shown is read from modeState.
 */
package identification2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.popup.ModalSheetValue
import localization.Translator

private class InitiumBottomSheetContent(
    private val stringProvider: Translator,
    private val onDataChanged: (ModalSheetValue) -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val modeState: MutableState<String>
) {

    @Composable
    operator fun ColumnScope.invoke() {
        BottomSheetContent(
            localizationManager = stringProvider,
            bottomSheetStateChanged = onDataChanged,
            genderTextChanged = onTextChanged,
            gender = modeState.value,
        )
    }
}
