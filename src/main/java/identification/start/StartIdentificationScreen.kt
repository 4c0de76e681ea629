package identification.start

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import scaffold.Scaffold
import identification.ElementFactory
import lifecycle.collectOnLifecycle
import my.beeline.selfservice.data.IdData

@Composable
fun StartIdentificationScreen(
    component: StartIdentificationComponent,
    elementFactory: ElementFactory,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // Collected with the lifecycle, so state updates follow the screen's lifecycle.
    val state by component.presenterState.collectOnLifecycle()

    // Restarts the identification flow; replaced once the launcher and the intent are known
    var launchIdentification: () -> Unit = {}

    val onIdentificationFinishedHandler: (IdData) -> Unit = {
        component.onIdentificationFinished(it)
    }
    val onFinishedClickedHandler: () -> Unit = {
        component.onFinishedClicked()
    }

    val launcher = getRememberActionResult(
        onIdentificationFinished = onIdentificationFinishedHandler,
        onFinishedClicked = onFinishedClickedHandler,
        onRetry = { launchIdentification() }
    )

    // The intent is rebuilt on every recomposition; the retry lambda reads launchIdentification,
    // so it always launches the latest intent.
    val intent = elementFactory.createElement("MNP_V2", true).createIntent(context)
    // Assigned after the launcher exists because the launcher's retry callback needs it; the
    // callback only runs later, once a result arrives.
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
 * Remembers the result launcher across recompositions; the callback maps the activity result to
 * finish, close or retry.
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
        when {
            // Success needs both RESULT_OK and an IdData extra keyed by the class name; RESULT_OK
            // without that extra falls through to a retry.
            result.resultCode == Activity.RESULT_OK && idData != null -> onIdentificationFinished(idData)
            // Cancel ends the flow instead of retrying; any other result code, or OK with no data,
            // relaunches identification.
            result.resultCode == Activity.RESULT_CANCELED -> onFinishedClicked()
            else -> onRetry()
        }
    }
