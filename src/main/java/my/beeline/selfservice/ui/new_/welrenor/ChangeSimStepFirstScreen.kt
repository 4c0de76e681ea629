/*
 * Sets up a full-size scaffold screen whose top bar and body are left empty, with a preview that
 * renders it as is.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import scaffold.Scaffold
import scaffold.rememberScaffoldState

@Composable
fun ChangeSimStepFirstScreen() {
    // Remembered so the same scaffold state survives recompositions.
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        state = scaffoldState,
        topBar = {
        },
    ) {

    }
}

@Preview
@Composable
private fun PreviewChangeSimStepFirstScreen() {
    ChangeSimStepFirstScreen()
}
