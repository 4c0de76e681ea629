package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import my.beeline.hub.designsystem.foundation.InitiumTheme
import androidx.compose.material.ScaffoldState as MaterialScaffoldState
import androidx.compose.material.rememberScaffoldState as rememberMaterialScaffoldState

/**
 * The design system's screen frame: a Material scaffold whose slots are the callers' (top bar,
 * bottom bar, snackbar host, floating action button) and whose colours default to the theme's
 * primary background and primary text. The parameters keep the order the compiled callers pass
 * them in (modifier, state, top bar, bottom bar, snackbar host, button, button position,
 * background, content colour, content); the plain JVM name lets that compiled Java reach it.
 */
@JvmName("InitiumScaffold")
@Composable
fun InitiumScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: MaterialScaffoldState = rememberMaterialScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    backgroundColor: Color = InitiumTheme.colors.backgroundColors.primary,
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        content = content,
    )
}
