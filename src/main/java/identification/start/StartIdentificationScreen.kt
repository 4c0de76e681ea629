/*
 * Compose screen for the start step of identification, which shows the component's title,
 * description and continue button from its state. The continue button launches an identification
 * activity, built by the element factory, through an activity-result launcher. When that activity
 * returns, OK with IdData submits the data, CANCELED calls onContinue, and any other result
 * relaunches the same intent. The close button also calls onContinue. The launcher is registered
 * before the intent exists, so retry goes through a local variable that is assigned after both are
 * created.
 */
package identification.start

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.designsystem.navbar.InitiumTopAppBar
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import scaffold.Scaffold
import identification.ElementFactory
import my.beeline.selfservice.data.IdData

@Composable
fun StartIdentificationScreen(
    component: StartIdentificationComponentImpl,
    elementFactory: ElementFactory,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // state stops updating in the background.
    @Suppress("UNCHECKED_CAST")
    val state by (component.state as StateFlow<StartIdentificationComponent.State>).collectAsStateWithLifecycle()

    // Restarts the identification flow; replaced once the launcher and the intent are known
    var launchIdentification: () -> Unit = {}

    val onIdentificationFinishedHandler: (IdData) -> Unit = {
        component.submitIdData(it)
    }
    val onFinishedClickedHandler: () -> Unit = {
        component.onContinue()
    }

    // The retry lambda reads launchIdentification when the result arrives, not now, so it sees the
    // assignment made just below instead of the empty default.
    val launcher = getRememberActionResult(
        onIdentificationFinished = onIdentificationFinishedHandler,
        onFinishedClicked = onFinishedClickedHandler,
        onRetry = { launchIdentification() }
    )

    // The intent is built again on every composition rather than remembered; the button and retry
    // both launch the instance from the latest composition.
    val intent = elementFactory.createElement("MNP_V2", true).createIntent(context)
    launchIdentification = { launcher.launch(intent) }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { StartIdentificationTopBar(component = component) }
    ) {
        StartIdentificationContent(
            state = state,
            intent = intent,
            launcher = launcher
        )
    }
}

/**
 * The result callback receives the finished activity's code and data and maps them to exactly one
 * of the three handlers.
 */
@Composable
private fun getRememberActionResult(
    onIdentificationFinished: (IdData) -> Unit,
    onFinishedClicked: () -> Unit,
    onRetry: () -> Unit
): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        val idData = result.data?.getSerializableExtra(IdData::class.java.name) as? IdData
        // The order matters: OK without a readable IdData extra falls through to retry. For
        // example, RESULT_OK with no extra relaunches identification, and RESULT_FIRST_USER does
        // as well.
        when {
            result.resultCode == Activity.RESULT_OK && idData != null -> onIdentificationFinished(idData)
            // A user cancel is handled like the close button and advances with onContinue instead
            // of retrying.
            result.resultCode == Activity.RESULT_CANCELED -> onFinishedClicked()
            else -> onRetry()
        }
    }

/** The app bar: its close button ends the start step like a cancelled identification. */
@Composable
private fun StartIdentificationTopBar(component: StartIdentificationComponentImpl) {
    // The title slot is empty, so the bar shows only the close icon.
    InitiumTopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { component.onContinue() }) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        },
    )
}

/** The state's title and description, and the continue button that launches identification. */
@Composable
private fun StartIdentificationContent(
    state: StartIdentificationComponent.State,
    intent: Intent,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(text = state.buyNumberTitle)
        Text(text = state.buyNumberDescription, modifier = Modifier.padding(top = 8.dp))
        // The weighted spacer takes the remaining height and pushes the button to the bottom of
        // the column.
        Spacer(modifier = Modifier.weight(1f))
        // The button is disabled while the state is loading, so identification cannot be launched
        // during a pending load.
        InitiumStandardButton(
            text = state.continueButtonTitle,
            onClick = { launcher.launch(intent) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
        )
    }
}
