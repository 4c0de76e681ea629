/*
 * Wraps the Material scaffold with app colors and depth, and passes snackbar requests from the
 * app's own slot to Material's snackbar host. The caller's ScaffoldState holds a BottomSheetSlot.
 * Each composition reads that slot's current model, and when the model changes an effect converts
 * it and shows it on a remembered Material SnackbarHostState. Content inside runs with LocalDepth
 * one higher than this scaffold's depth.
 */
package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold as MaterialScaffold
import androidx.compose.material.ScaffoldState as MaterialScaffoldState
import androidx.compose.material.SnackbarDuration as MaterialSnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.designsystem.theme.LocalDepth
import app.designsystem.theme.atDepth
import app.compose.lambdas.BottomSheetSlot
import app.compose.lambdas.SnackbarDuration
import snackbar.SnackbarSlot
import theme.LocalAppColors

@JvmName("Scaffold")
@Composable
public fun Scaffold(
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState(),
    body: @Composable () -> Unit = {},
    topBar: @Composable () -> Unit = {},
    bodyWrapper: @Composable (BottomSheetSlot) -> Unit = { SnackbarSlot(it) },
    bottomBar: @Composable () -> Unit = {},
    depth: Int = LocalDepth.current,
    containerColor: Color = atDepth(LocalAppColors.current.surface.on.defaultColor, depth),
    contentColor: Color = LocalAppColors.current.label.primary,
    content: @Composable (PaddingValues) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Read during composition so that a new model restarts the effect below as its key.
    val slotVal = state.snackbarHostState.currentModel()
    // Forwards the snackbar requested through the state to the Material host.
    LaunchedEffect(slotVal) {
        // Reads the slot again inside the effect instead of using slotVal; a null model shows
        // nothing.
        when (val d = state.snackbarHostState.currentModel()) {
            null -> return@LaunchedEffect
            else -> {
                val title = d.title
                val description = d.description
                // Maps each app duration to the Material duration of the same name, for example
                // Long to Long.
                val duration = when (d.data) {
                    SnackbarDuration.Short -> MaterialSnackbarDuration.Short
                    SnackbarDuration.Long -> MaterialSnackbarDuration.Long
                    SnackbarDuration.Indefinite -> MaterialSnackbarDuration.Indefinite
                }
                // Suspends while the snackbar is shown; if slotVal changes, the effect restarts
                // and this call is cancelled.
                snackbarHostState.showSnackbar(title, description, duration)
            }
        }
    }

    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Rebuilt on every composition, but it wraps the remembered drawer and host, so their state
    // carries over.
    val scaffoldState =
        MaterialScaffoldState(
            drawerState = drawerState,
            snackbarHostState = snackbarHostState,
        )

    // Nested scaffolds each see a higher depth, so their default container colors differ.
    CompositionLocalProvider(LocalDepth provides depth + 1) {
        MaterialScaffold(
            modifier = modifier,
            scaffoldState = scaffoldState,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = { bodyWrapper(state.snackbarHostState) },
            floatingActionButton = body,
            backgroundColor = containerColor,
            contentColor = contentColor,
            content = content,
        )
    }
}

@Composable
public fun rememberScaffoldState(): ScaffoldState {
    // Both values are remembered, so recompositions return the same state object.
    val snackbarHostState = remember { BottomSheetSlot() }
    return remember { ScaffoldState(snackbarHostState) }
}
