package app.traffic.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import scaffold.Scaffold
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
    val state = component.state.collectAsState()

    // The top bar is the compiled Java slot lambda, invoked with the current composer.
    val topBar = ZenriToContentLambda(component, state)
    Scaffold(
        modifier = modifier,
        topBar = { topBar.invoke(currentComposer, 0) },
        content = ZenriToBodyLambda(component = component, state = state),
    )
}
