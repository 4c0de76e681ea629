package pin

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.designsystem.navbar.InitiumTopAppBar
import app.designsystem.text.Text

/**
 * The PIN screen of a [PinViewModel]: the top bar with the toolbar title (PinContentLambda,
 * PinContentBodyLambda) over [PinContentLayout], the body that reads the same state.
 */
@Composable
internal fun PinScreen(component: PinViewModel, modifier: Modifier = Modifier) {
    val state = component.state.collectAsState()
    Scaffold(
        modifier = modifier,
        topBar = { InitiumTopAppBar(title = { Text(state.value.toolbarTitle) }) },
    ) { paddingValues ->
        PinContentLayout(component, state, paddingValues)
    }
}
