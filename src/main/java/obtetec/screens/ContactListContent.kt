/*
 * Lays out the contact-list screen as a padded column that renders the contact screen's elements.
 * Field input goes through PhoneInputHandler and element buttons are drawn by ElementTextItem.
 * Both share one isEnabled flag, so the buttons stay disabled until the handler has seen a value
 * of exactly ten characters.
 */
package obtetec.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth5.VerificationMethod
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel

internal class ContactListContent(
    private val uiState: ObteTecViewModel.ObteTecState,
    private val onVerificationSuccess: (String) -> Unit,
    private val onFieldInput: (VerificationMethod, String, String) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
        ) {
            // Kept across recompositions and starts false. PhoneInputHandler writes it, and each
            // ElementTextItem reads it for its enabled state.
            val isEnabled = remember { mutableStateOf(false) }

            // A null contactScreen or a null element list gives an empty list, so nothing is
            // rendered.
            val elements = uiState.contactScreen?.elements.orEmpty()
            // Rebuilt only when onFieldInput changes, and it keeps writing to the same isEnabled
            // state.
            val inputHandler = androidx.compose.runtime.remember(onFieldInput) {
                PhoneInputHandler(onFieldInput, isEnabled)
            }

            RenderElements(
                elements = elements,
                null,
                fieldInputCallback = inputHandler,
                elementClickCallback = ElementTextItem(
                    onElementClick = onVerificationSuccess,
                    isEnabled = isEnabled
                ),
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
