/*
 * Builds a top app bar in Compose. The public bar lays out an optional navigation icon, a title
 * that takes the remaining width and trailing actions in a fixed-height row. It hands that row to
 * a private Surface wrapper that applies color, elevation and window-inset padding. The title
 * helper centres its content vertically and sets the theme's title text style.
 */
@file:JvmName("TopAppBarKt")

package app.designsystem.navbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.ProvideTextStyle
import theme.AppTheme
/**
 * Insets pad only the inner Box, so the Surface color and shadow still extend under the system
 * bars while the content is pushed clear of them.
 */
@Composable
private fun AppBar(
    containerColor: Color,
    contentColor: Color,
    elevation: Dp,
    windowInsets: WindowInsets,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RectangleShape,
        color = containerColor,
        contentColor = contentColor,
        shadowElevation = elevation,
    ) {
        Box(modifier = Modifier.windowInsetsPadding(windowInsets)) {
            content()
        }
    }
}

@Composable
@JvmName("InitiumTopAppBar")
fun InitiumTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable () -> Unit = {},
    background: Color = InitiumTheme.colors.backgroundColors.primary,
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    elevation: Dp = InitiumTopAppBarDefaults.elevation,
) {
    val containerColor = background
    AppBar(
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = elevation,
        windowInsets = InitiumTopAppBarDefaults.windowInsets,
        modifier = modifier,
        content = {
            Row(Modifier.height(Dimens.toolbarHeight.dp), verticalAlignment = Alignment.CenterVertically) { // the bar's height: its title fills it
                // With no navigation icon the title starts at the row's start edge.
                navigationIcon?.invoke()
                // Weight 1 gives the title all the width left after the icon and actions are
                // measured, so the actions stay at the end edge.
                Box(modifier = Modifier.weight(1.0f)) {
                    InitiumTopAppBarTitle(title)
                }
                actions()
            }
        },
    )
}

@Composable
fun InitiumTopAppBarTitle(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxHeight lets the Column take the row's height so Arrangement.Center can centre the
    // title vertically.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center
    ) {
        ProvideTextStyle(
            value = AppTheme.typography.title,
            content = content
        )
    }
}
