/*
 * Shows the start step of the number-buying flow: an image, a title and a description from the
 * component's state, and a continue button that starts identification through the provider. The
 * state is collected with lifecycle awareness, so the texts follow the component's flow while the
 * screen is active. The identification result comes back through an activity-result launcher:
 * RESULT_OK sends the component to the BUY_NUMBER page, and any other result calls
 * onFinishedClicked, just as the back arrow does. The launcher is registered during composition
 * and handed to the provider on click, because a launcher cannot be created inside a click
 * handler.
 */
package my.beeline.hub.feature.buynumber.start

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.core_identification.IdentificationScreenProvider
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.buynumber.R
import my.beeline.hub.feature.buynumber.root.BuyNumbersPage

@Composable
fun StartScreen(
    component: DefaultComponent,
    identificationScreenProvider: IdentificationScreenProvider,
    modifier: Modifier = Modifier
) {
    val uiState by component.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Remembering the launcher keeps the same registration across recompositions, so the result
    // still reaches this callback if the screen recomposes while identification runs.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only RESULT_OK counts as success; RESULT_CANCELED or any other code calls
        // onFinishedClicked, so the user does not stay on this screen after a failed or abandoned
        // identification.
        if (it.resultCode == Activity.RESULT_OK) {
            component.onNextPageClick(BuyNumbersPage.BUY_NUMBER)
        } else {
            component.onFinishedClicked()
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            InitiumTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { component.onFinishedClicked() }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp, 0.dp)
                .padding(bottom = 44.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one below have equal weight, so they split the leftover height
            // evenly, centring the image and texts vertically and pushing the button down to sit
            // above the 44dp bottom padding.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.start_icon),
                contentDescription = null
            )
            Text(
                text = uiState.buyNumberTitle,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.h4
            )
            Text(
                text = uiState.buyNumberDescription,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.body1,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(1f))
            // The click hands the launcher and the current context to the provider, so the outcome
            // is handled by the launcher callback above and not here.
            InitiumStandardButton(
                text = uiState.continueButtonTitle,
                onClick = {
                    identificationScreenProvider.startIdentification(
                        launcher = launcher,
                        context = context
                    )
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
