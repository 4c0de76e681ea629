/*
 * Renders the dashboard header and picks a dark or light palette based on how far the content has
 * scrolled. That dark flag drives three animated colors and is passed to the notification
 * component after every composition. The animated background color is applied to the system status
 * bar whenever it changes, and again whenever the updates flow emits, so an outside signal can
 * reapply the current color.
 */
package ui.dashboard.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.di5.DashboardView
import app.detailing.component.PlanComponent
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import header.HeaderRenderer
import kotlinx.coroutines.flow.Flow
import systembars.applyStatusBarColor

@Composable
fun DashboardTopBar(
    component: DashboardView,
    notificationComponent: PlanComponent,
    scrollState: ScrollState,
    headerContentProvider: HeaderRenderer,
    updatesFlow: Flow<Unit>,
    bottomBarOffset: Dp,
) {

    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Example: an 800 dp tall screen with a 56 dp bottom bar offset gives 744 dp.
    val offsetDp = screenHeight - bottomBarOffset.value
    // At density 2.0, the 744 dp threshold becomes 1488 px, which is the unit ScrollState.value
    // uses.
    val offsetPx = offsetDp * LocalDensity.current.density
    // The bar is dark while the scroll position is at or below the screen height minus the bottom
    // bar offset, converted from dp to pixels to match the scroll position.
    val isStatusBarDark = scrollState.value <= offsetPx

    // SideEffect runs after each successful composition, so the component gets the current flag
    // without being called during composition.
    SideEffect {
        notificationComponent.setStatusBarDark(isStatusBarDark)
    }

    val bgTopBar = animateColorAsState(
        targetValue = if (isStatusBarDark) {
            InitiumTheme.colors.fixedColors.base.black
        } else {
            InitiumTheme.colors.background.surface.primary.lvl1
        },
        label = "headerColor"
    )

    val contentColor = animateColorAsState(
        targetValue = if (isStatusBarDark) {
            InitiumTheme.colors.label.fixed.primary
        } else {
            InitiumTheme.colors.textColors.primary
        },
        label = "contentColor"
    )

    val orbBgColor = animateColorAsState(
        targetValue = if (isStatusBarDark) {
            InitiumTheme.colors.background.surface.secondary.lvl1
        } else {
            InitiumTheme.colors.background.surface.secondary.lvl2
        },
        label = "bonusColor"
    )


    val windowDecor = rememberSystemUiController()


    // This is keyed on the animated value, so it relaunches on every animation frame and the
    // status bar follows the transition.
    LaunchedEffect(bgTopBar.value) {
        applyStatusBarColor(windowDecor, bgTopBar.value)
    }
    // This is keyed on the flow instance, so collection survives recompositions and restarts only
    // when a different flow is passed; each emission reads whatever color is current at that
    // moment.
    LaunchedEffect(updatesFlow) {
        updatesFlow.collect {
            applyStatusBarColor(windowDecor, bgTopBar.value)
        }
    }

    Column {

        headerContentProvider.render(
            component = component.headerComponent,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = bgTopBar.value, shape = RectangleShape),
            leadingIconColor = bgTopBar.value,
            trailingIconBackgroundColor = orbBgColor.value,
            trailingIconBackgroundShape = RectangleShape
        ) {
            // Header trailing content
            InitiumIconButton(component::onProfileClick) {
                // The icon takes the animated content color, so it switches together with the
                // header background.
                DashboardTopBarSettings(iconColor = contentColor.value)
            }
        }
    }


}
