/*
 * Builds a full-screen Scaffold with an empty top bar whose content is a column holding a single
 * illustration. The image is 320dp wide with 32dp of top padding, and a preview function renders
 * the screen in the IDE.
 */
package my.beeline.selfservice.ui.ne_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.selfservice.R

@Composable
fun ChangeSimStepFirstScreen() {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState(),
        topBar = {}
    ) {
        // The scaffold's content padding is applied here so the column stays clear of any bars the
        // scaffold reserves.
        Column(modifier = Modifier
                .padding(it)) {
            // A null contentDescription leaves the image unannounced by accessibility services.
            Image(painter = painterResource(id = R.drawable.ic_svgundraw), contentDescription = null,
                    modifier = Modifier.width(320.dp).padding(top = 32.dp))
        }
    }
}

/**
 * The preview renders on API 28 with a background and system UI.
 */
@Preview("PreviewChangeSimStepFirstScreen", showBackground = true, showSystemUi = true, apiLevel = 28)
@Composable
fun PreviewChangeSimStepFirstScreen() {
    ChangeSimStepFirstScreen()
}
