/*
 * Draws a screen's top bar as a Surface that holds one horizontal row. The row has a leading slot
 * that holds either the navigation icon or a fixed inset, a title area that takes all width left
 * over, and a trailing row of actions. Colours and elevation come from the parameters; shape,
 * padding, height and the icon and inset modifiers come from InitiumAppBarDefaults.
 */
package my.beeline.hub.designsystem.component.navbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Top bar of the main app's screens: navigation icon, title and actions in one row of
 * InitiumAppBarDefaults.appBarHeight.
 */
@Composable
fun InitiumTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = InitiumTheme.colors.backgroundColors.primary,
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    elevation: Dp = InitiumAppBarDefaults.topAppBarElevation,
) {
    Surface(
        modifier = modifier,
        shape = InitiumAppBarDefaults.shape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        // Padding is applied before height, so appBarHeight is the height of the content inside
        // the padding; the bar's full height adds the vertical padding.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(InitiumAppBarDefaults.contentPadding)
                .height(InitiumAppBarDefaults.appBarHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without a navigation icon, the defaults' spacer still keeps the title away from the
            // leading edge.
            if (navigationIcon == null) {
                Spacer(InitiumAppBarDefaults.titleInsetWithoutIcon)
            } else {
                Row(InitiumAppBarDefaults.titleIconModifier, verticalAlignment = Alignment.CenterVertically) {
                    navigationIcon()
                }
            }
            // weight(1f) gives the title all the space the icon and the actions leave, which
            // pushes the actions to the end; ProvideTextStyle sets subtitle1Medium for any title
            // text that does not set its own style.
            Row(
                Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProvideTextStyle(InitiumTheme.typography.subtitle1Medium, title)
            }
            Row(
                Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                content = actions,
            )
        }
    }
}
