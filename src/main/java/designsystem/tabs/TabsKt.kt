/*
 * Wraps Material's Tab and TabRow with the design system's default colors. InitiumTextTab builds a
 * text label and passes it to InitiumTab. By default, InitiumTabRow draws its indicator with
 * TabIndicatorContent at the selected index. Unlike the other two functions, InitiumTab gives
 * modifier no default, so its callers must pass one.
 */
package designsystem.tabs

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Таб в стиле дизайн-системы.
 */
@Composable
public fun InitiumTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    text: @Composable () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = InitiumTheme.colors.textColors.primary,
    unselectedContentColor: Color = InitiumTheme.colors.textColors.secondary,
) {
    // Every argument is passed through unchanged. The only styling added here is the theme colors
    // used as parameter defaults.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        text = text,
        interactionSource = interactionSource,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
    )
}

/**
 * Ряд табов с анимированным индикатором, стилизованным под дизайн-систему.
 */
@Composable
public fun InitiumTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = InitiumTheme.colors.backgroundColors.primary,
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions ->
        // The default indicator draws at selectedTabIndex, which must be within the number of
        // tabs.
        TabIndicatorContent(tabIndex = selectedTabIndex)(tabPositions)
    },
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) {
    // Material's TabRow names the container color backgroundColor. The default divider is empty,
    // so no divider line is drawn under the row.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = containerColor,
        contentColor = contentColor,
        indicator = indicator,
        divider = divider,
        tabs = tabs,
    )
}

/**
 * Готовый текстовый таб, упакованный в [InitiumTab].
 */
@Composable
@JvmName("InitiumTextTab")
public fun InitiumTextTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = InitiumTheme.colors.textColors.primary,
    unselectedContentColor: Color = InitiumTheme.colors.textColors.secondary,
) {
    // The label object is kept across recompositions and rebuilt only when title changes.
    val content = remember(title) {
        TabTextContent(title = title)
    }

    // The remembered label is called inside a new lambda, which satisfies the composable text
    // parameter of InitiumTab.
    InitiumTab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        text = { content() },
        interactionSource = interactionSource,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
    )
}
