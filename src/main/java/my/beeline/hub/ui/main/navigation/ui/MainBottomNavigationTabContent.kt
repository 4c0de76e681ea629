/*
 * Draws one tab of the main bottom navigation bar in Compose. The tab fades and slides in or out
 * depending on its state, then shows an icon, an optional badge and a title whose color blends
 * between the inactive and active tints. MainBottomNavigationTabContent decides whether the tab is
 * visible and passes the tab's type to the caller on click. MainTabItem handles selection
 * semantics, the ripple and the color animation. setTabIcon picks the icon for each tab type, and
 * badges are placed over the icon's top-end corner.
 */
@file:Suppress("DEPRECATION_ERROR")

package my.beeline.hub.ui.main.navigation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService.BadgeCategory
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType
import my.beeline.hub.ui.main.navigation.ui.icons.Dashboard
import my.beeline.hub.ui.main.navigation.ui.icons.FmcDashboard
import my.beeline.hub.ui.main.navigation.ui.icons.Details
import my.beeline.hub.ui.main.navigation.ui.icons.Showcase
import my.beeline.hub.ui.main.navigation.ui.icons.FmcPricePlan
import my.beeline.hub.ui.main.navigation.ui.icons.Payments
import my.beeline.hub.ui.main.navigation.ui.icons.Messages
import my.beeline.hub.ui.main.navigation.ui.model.MainBottomTab
import my.beeline.hub.ui.main.navigation.ui.model.MainBottomTabState

/**
 * Pill-shaped badge with an onColor border and a negative fill, both using the medium shape. When
 * text is null it has no content, so its size comes only from the modifier the caller passes.
 */
@Composable
fun CounterBadge(
    modifier: Modifier = Modifier,
    text: String? = null
) {
    Box(
        contentAlignment = Alignment.CenterEnd,
        modifier = modifier
            .border(
                width = 1.dp,
                shape = InitiumTheme.shapes.medium,
                color = InitiumTheme.colors.textColors.onColor,
            )
            .background(
                color = InitiumTheme.colors.textColors.negative,
                shape = InitiumTheme.shapes.medium,
            )
    ) {
        // Only a non-null text adds padded 9.sp caption content. Without it, nothing is drawn
        // inside the colored shape.
        text?.let {
            Text(
                text = it,
                style = InitiumTheme.typography.caption,
                color = InitiumTheme.colors.textColors.onColor,
                fontSize = 9.sp,
                modifier = Modifier.padding(
                    horizontal = 4.dp,
                    vertical = 1.dp
                )
            )
        }
    }
}

/**
 * Fixed 6.dp badge with the same border and fill as CounterBadge, but it never shows text.
 */
@Composable
fun DotBadge(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(6.dp)
            .border(
                width = 1.dp,
                shape = InitiumTheme.shapes.medium,
                color = InitiumTheme.colors.textColors.onColor,
            )
            .background(
                color = InitiumTheme.colors.textColors.negative,
                shape = InitiumTheme.shapes.medium
            )
    )
}

@Composable
fun MainBottomNavigationTabContent(
    item: MainBottomTab,
    onClick: (MainBottomNavigationTabType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Aligning to BottomCenter anchors the sliding content to the bottom edge of the slot while it
    // animates.
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // Only NORMAL and SELECTED show the tab, and any other state animates it out. Entering,
        // the tab starts half its own height below its resting place (for example 28 px for a 56
        // px tall tab) and slides up while fading in over 600 ms. Exiting reverses that motion.
        AnimatedVisibility(
            visible = item.state == MainBottomTabState.NORMAL || item.state == MainBottomTabState.SELECTED,
            enter = slideInVertically(tween(600), initialOffsetY = { it / 2 }) +
                fadeIn(tween(600)),
            exit = slideOutVertically(tween(600), targetOffsetY = { it / 2 }) +
                fadeOut(tween(600)),
        ) {
            // The wrapper lambda captures item.type, so the caller learns which tab was tapped
            // without keeping its own mapping.
            MainTabItem(
                item = item,
                onClick = { onClick(item.type) },
                selected = item.state == MainBottomTabState.SELECTED,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Renders the visible tab as a fixed-size, selectable column of icon plus title. The interaction
 * source defaults to a remembered instance.
 */
@Composable
fun MainTabItem(
    item: MainBottomTab,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    activeColor: Color = InitiumTheme.colors.textColors.primary,
    inactiveColor: Color = InitiumTheme.colors.textColors.secondary,
) {
    // The ripple is not clipped to the item's bounds and spreads up to 56.dp, the same size as the
    // item.
    val indication = rememberRipple(
        bounded = false,
        radius = 56.dp,
        color = InitiumTheme.colors.buttonColors.accentPressed
    )
    // Animates between 0 and 1 over 300 ms whenever selected changes. Reselecting midway continues
    // from the current value instead of jumping.
    val selectionFraction by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = TweenSpec(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        ),
        label = ""
    )
    // Blends the two tints by the animated fraction: 0 gives inactiveColor, 1 gives activeColor,
    // and 0.5 gives a midpoint. Both the icon and the title use this value, so they change
    // together.
    val color = lerp(inactiveColor, activeColor, selectionFraction)
    // selectable sits before padding in the chain, so the whole 56.dp square is tappable and
    // reports the Tab role and selected state. The content is then pushed 8.dp down inside that
    // square.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = modifier
            .size(56.dp)
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.Tab,
                interactionSource = interactionSource,
                indication = indication,
            )
            .padding(top = 8.dp),
    ) {
        // The icon gets its own Box so a badge can align to the icon's TopEnd corner rather than
        // the column's.
        Box {
            // The description is null because the title text below already names the tab.
            Icon(
                imageVector = setTabIcon(item.type),
                tint = color,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // A null category and BadgeCategory.None both leave the icon without a badge.
            item.badgeCategory?.let {
                when (it) {
                    is BadgeCategory.Number -> {
                        // Sits badgeOffsetX to the right of, and badgeOffsetY above, the icon's
                        // top-end corner, so the count overhangs the icon.
                        CounterBadge(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(x = badgeOffsetX, y = -badgeOffsetY),
                            text = it.count
                        )
                    }

                    // A dot is a CounterBadge with no text, sized to 8.dp and placed at the corner
                    // without an offset.
                    BadgeCategory.Dot -> {
                        CounterBadge(
                            modifier = Modifier
                                .size(8.dp)
                                .align(Alignment.TopEnd),
                        )
                    }

                    BadgeCategory.None -> Unit
                }
            }
        }
        // Limited to one line, so long titles are cut off instead of growing the 56.dp item.
        Text(
            text = item.title,
            style = InitiumTheme.typography.caption2,
            color = color,
            fontSize = 10.sp,
            maxLines = 1,
        )
    }
}

/**
 * Offsets used only for the number badge.
 */
private val badgeOffsetX = 8.dp
private val badgeOffsetY = 4.dp

/**
 * Preview of a visible, unselected tab with no badge.
 */
@Preview
@Composable
private fun NormalBottomNavigationTabPreview() {
    InitiumTheme {
        MainBottomNavigationTabContent(
            item = MainBottomTab(
                type = MainBottomNavigationTabType.DASHBOARD,
                title = "Dashboard",
                state = MainBottomTabState.NORMAL,
                badgeCategory = null,
            ),
            onClick = {},
        )
    }
}

/**
 * Because the when is used as an expression, it must cover every tab type. A new type therefore
 * needs an icon branch here. SIMPLY is mapped to the Payments icon.
 */
@Composable
fun setTabIcon(type: MainBottomNavigationTabType): ImageVector = when (type) {
    MainBottomNavigationTabType.DASHBOARD -> InitiumIcons.Dashboard

    MainBottomNavigationTabType.FMC_DASHBOARD -> InitiumIcons.FmcDashboard

    MainBottomNavigationTabType.DETAILS -> InitiumIcons.Details

    MainBottomNavigationTabType.SHOWCASE -> InitiumIcons.Showcase

    MainBottomNavigationTabType.FMC_PRICE_PLAN -> InitiumIcons.FmcPricePlan

    MainBottomNavigationTabType.SIMPLY -> InitiumIcons.Payments

    MainBottomNavigationTabType.MESSAGES -> InitiumIcons.Messages
}
