/*
 * Draws the buy-number start screen from the component's state flow: a centred illustration, title
 * and description, a continue button pinned to the bottom, and a blocking progress dialog while
 * isLoading is set. The continue button asks the identification factory to start an activity
 * through a launcher created here. That activity's result goes to
 * component.onAuthorizationLauncherResult. When the state reports isLoginFinished, the screen
 * calls the router with the BUY_NUMBER step.
 */
package buynumber.start

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.buynumber.root.RootStep
import app.designsystem.illustrations.VerificationIllustration
import app.designsystem.text.Text
import theme.AppTheme
import identification.ElementFactory
import scaffold.ScaffoldApp

@Composable
internal fun StartScreen(
    component: BuyNumberComponent,
    identificationScreenProvider: ElementFactory,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // collectAsState recomposes this screen on each new state, so the loading dialog, texts and
    // routing check all follow the latest value.
    val state by component.state.collectAsState()
    // The launcher must be created during composition so it stays registered across
    // recompositions. The onClick lambda below only uses it and does not register it.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = component::onAuthorizationLauncherResult
    )

    // The check runs during composition, so navigation follows directly from the state: on the
    // first composition that sees isLoginFinished true, the router moves to BUY_NUMBER.
    if (state.isLoginFinished) {
        component.router(RootStep.BUY_NUMBER)
    }

    // Snackbars come from the component's own snackbar component, so messages it posts show on
    // this screen.
    ScaffoldApp(
        modifier = modifier.fillMaxSize(),
        snackbarHost = {
            identification.snackbar.AppSnackbarHost(component.snackbarComponent)
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Blocking progress dialog while the login request is running
            if (state.isLoading) {
                // The empty onDismissRequest means back presses or outside taps cannot close the
                // dialog. It goes away only when isLoading turns false.
                ProgressDialog(onDismissRequest = {}) {
                    ProgressIndicator()
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 44.dp)
            ) {
                // This spacer and the later weighted spacer split the free height equally. That
                // centres the illustration and text block, while the button stays at the bottom
                // above the 44dp padding.
                Spacer(
                    Modifier.weight(1f)
                )
                // A null contentDescription marks the illustration as decorative for accessibility
                // services.
                Image(
                    painter = VerificationIllustration.getVerification(currentComposer),
                    contentDescription = null,
                    modifier = Modifier.size(224.dp)
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = state.buyNumberTitle,
                    color = AppTheme.labelColors.paragraph.primary,
                    style = AppTheme.typography.d,
                )
                Text(
                    text = state.buyNumberDescription,
                    color = AppTheme.labelColors.paragraph.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.j
                )
                Spacer(Modifier.weight(1f))

                // The context is captured from LocalContext at composition time and passed with
                // the launcher, so the factory can start its activity from this screen.
                AccountButton(
                    title = state.continueButtonTitle,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        identificationScreenProvider.launchActivityForResult(context, launcher)
                    }
                )
            }
        }
    }
}
