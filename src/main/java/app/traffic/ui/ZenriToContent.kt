package app.traffic.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import zenrito.ZenriToComponent

/**
 * Отображение [ZenriToComponent].
 */
@Composable
fun ZenriToContent(
    component: ZenriToComponent,
    modifier: Modifier,
) {
    // One subscription shared by the top bar and the body, so both read the same model snapshot.
    val state = ComposeViewModelProvider.subscribeAsState(component.state)

    scaffold(
        modifier = modifier,
        topBar = ZenriToContentLambda(component = component, state = state),
        content = ZenriToBodyLambda(component = component, state = state),
    )
}
