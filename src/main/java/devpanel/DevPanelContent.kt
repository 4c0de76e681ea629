/*
 * Renders the developer panel screen. The internal overload reads the component's state, starts a
 * one-time restart effect, and hands the component to a stateless overload as navigator, actions
 * and listener. That overload builds a Scaffold with a back-button top bar, a full-width save
 * button below, and a LazyColumn whose rows come from DevPanelListBuilder, so it can be driven by
 * any state and callback implementations.
 */
package devpanel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.navbar.InitiumTopAppBar
import designsystem.buttons.InitiumIconButton
import androidx.compose.material.Scaffold

@Composable
internal fun DevPanelContent(
    component: DefaultDevPanelComponent,
    modifier: Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, then
    // resumes with the latest state value.
    val stateValue by component.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on Unit, so DevPanelRestartLambda runs once when this enters composition rather than
    // on every recomposition, and is cancelled when it leaves.
    LaunchedEffect(Unit) { DevPanelRestartLambda(component, context).invoke() }

    DevPanelContent(
        state = stateValue,
        onBackClick = remember(component) { component::onClose },
        onSaveClick = remember(component) { component::onSave },
        navigator = component,
        actions = component,
        listener = component,
        modifier = modifier,
    )
}

@Composable
fun DevPanelContent(
    state: DevPanelScreenState.State,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    navigator: DevPanelNavigator,
    actions: DevPanelActions,
    listener: DevPanelListener,
    modifier: Modifier = Modifier,
) {
    // The list builder is rebuilt only when navigator, state, actions or listener change; any new
    // state object rebuilds every row.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { DevPanelTopAppBar(onBackClick) },
        bottomBar = {
            InitiumStandardButton(
                "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c",
                onSaveClick,
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = paddingValues,
            content = remember(
                navigator,
                state,
                actions,
                listener,
            ) { DevPanelListBuilder(navigator, state, actions, listener) },
        )
    }
}

@Composable
fun DevPanelTopAppBar(onBackClick: () -> Unit) {
    InitiumTopAppBar(
        navigationIcon = {
            InitiumIconButton(
                onClick = onBackClick,
                content = DevPanelComposables.mainContentLambda,
            )
        },
        title = DevPanelComposables.settingsTitleLambda,
    )
}
