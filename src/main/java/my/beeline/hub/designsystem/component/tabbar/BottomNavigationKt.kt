/*
 * Wraps the Material BottomNavigation bar and its items so that their colors default to
 * InitiumTheme values, and passes every other argument through unchanged.
 * InitiumBottomNavigationItem is a RowScope extension, so it can only be called inside a Row scope
 * such as the content lambda of InitiumBottomNavigation. The preview builds a bar with one
 * selected item and two unselected ones.
 */
package my.beeline.hub.designsystem.component.tabbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * backgroundColor and contentColor default to the theme's primary background and primary text
 * colors. They are read at the call site, so they follow whichever InitiumTheme encloses the call.
 */
@Composable
fun InitiumBottomNavigation(
    modifier: Modifier = Modifier,
    backgroundColor: Color = InitiumTheme.colors.backgroundColors.primary,
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    elevation: Dp = BottomNavigationDefaults.Elevation,
    content: @Composable RowScope.() -> Unit,
) {
    BottomNavigation(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        content = content
    )
}

/**
 * selectedContentColor reads LocalContentColor at the call site, which inside a Material
 * BottomNavigation is the bar's contentColor. A selected item therefore matches the bar's primary
 * text color unless a caller overrides it, while unselected items fall back to the theme's
 * secondary text color. interactionSource is remembered per item, so its state survives
 * recomposition.
 */
@Composable
fun RowScope.InitiumBottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = InitiumTheme.colors.textColors.secondary
) {
    BottomNavigationItem(
        selected = selected,
        onClick = onClick,
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        label = label,
        alwaysShowLabel = alwaysShowLabel,
        interactionSource = interactionSource,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor
    )
}

@Preview
@Composable
fun InitiumBottomNavigationPreview() {
    InitiumTheme {
        InitiumBottomNavigation {
            InitiumBottomNavigationItem(
                selected = true,
                onClick = {},
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Home,
                        contentDescription = "Home Icon",
                    )
                },
                label = {
                    Text(text = "Home")
                },
            )

            // Both unselected items get the primary text color, which is also the selected item's
            // default. In this preview none of the three items is dimmed.
            val unselectedContentColor = InitiumTheme.colors.textColors.primary

            InitiumBottomNavigationItem(
                selected = false,
                onClick = {},
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Home,
                        contentDescription = "Content Icon",
                    )
                },
                label = {
                    Text(text = "Content")
                },
                unselectedContentColor = unselectedContentColor
            )

            InitiumBottomNavigationItem(
                selected = false,
                onClick = {},
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Home,
                        contentDescription = "Settings Icon",
                    )
                },
                label = {
                    Text(text = "Settings")
                },
                unselectedContentColor = unselectedContentColor
            )
        }
    }
}
