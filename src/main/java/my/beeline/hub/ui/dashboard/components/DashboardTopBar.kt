/*
 * Draws the dashboard header, whose background, bonus content color and settings icon tint fade
 * between two palettes depending on how far the supplied scroll state has scrolled. One boolean,
 * recomputed on every recomposition, picks the target of all three color animations. The header
 * colors are passed as defaults to HeaderContentProvider's composable, with the settings button as
 * trailing content. The status bar is painted with the header color during composition and again
 * each time updatesFlow emits.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.Flow
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.blackColor
import my.beeline.hub.designsystem.foundation.whiteColor
import my.beeline.hub.feature.header.api.HeaderContentProvider
import my.beeline.hub.ui.dashboard.di.DashboardComponent

@Composable
internal fun DashboardTopBar(
    component: DashboardComponent,
    scrollState: ScrollState,
    headerContentProvider: HeaderContentProvider,
    updatesFlow: Flow<Unit>,
    threshold: Dp,
) {
    // Worked example: a screen height of 800dp and a threshold of 200dp give a limit of 600dp,
    // which is 1200px at density 2, so the top palette holds while the scroll offset is at most
    // 1200px.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Colors switch once the scroll offset passes the screen height minus the threshold
    val isTop = scrollState.value <= with(LocalDensity.current) { (screenHeight - threshold).toPx() }

    val headerColor: Color by animateColorAsState(
        label = "headerColor",
        targetValue = when {
            isTop -> blackColor
            else -> InitiumTheme.colors.primaryAccentColor
        }
    )

    val settingColor: Color by animateColorAsState(
        label = "settingColor",
        targetValue = when {
            isTop -> whiteColor
            else -> blackColor
        }
    )

    val bonusColor: Color by animateColorAsState(
        label = "bonusColor",
        targetValue = when {
            isTop -> InitiumTheme.colors.surfaceColors.inverse
            else -> blackColor
        }
    )

    val systemUiController = rememberSystemUiController()

    // headerColor is read during composition, so every animation frame recomposes and repaints the
    // status bar.
    systemUiController.setStatusBarColor(headerColor)

    // Keyed on the flow instance, so collection restarts only when a different flow is passed in.
    LaunchedEffect(updatesFlow) {
        updatesFlow.collect {
            systemUiController.setStatusBarColor(headerColor)
        }
    }

    headerContentProvider.Content(
        headerComponent = component.header,
        defaultModifier = Modifier
            .fillMaxWidth()
            .background(headerColor),
        defaultBg = headerColor,
        defaultContentColor = bonusColor,
        defaultShape = RectangleShape
    ) {
        // The icon tint follows settingColor, and a tap is forwarded to the component's
        // onProfileClick.
        IconButton(onClick = component::onProfileClick) {
            SettingsIconContent(
                settingColor = settingColor
            )
        }
    }
}
