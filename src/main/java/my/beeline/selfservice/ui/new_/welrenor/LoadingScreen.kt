/*
 * Shows a modal loading indicator: a dialog the user cannot dismiss, holding WebDots and reporting
 * a loading state to accessibility services.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingScreen() {
    // Back press and outside taps are disabled and the dismiss callback is empty, so the dialog
    // stays until the caller stops composing LoadingScreen.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Column(
            modifier = Modifier.semantics {
                stateDescription = "loading"
            }, horizontalAlignment = Alignment.CenterHorizontally

        ) {
            WebDots()
        }
    }
}
