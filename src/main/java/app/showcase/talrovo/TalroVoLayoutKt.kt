/*
 * Draws a collapsible card for a RailModel: a tappable gradient card whose banner shows an icon, a
 * title, two subtitle lines and an arrow, followed by the product content, plus a shimmer
 * placeholder of similar shape. TalroVoLayout reads the expansion flag from TalroVoComponent.State
 * and passes it to both the banner, which animates the arrow, and the animated content. Tapping
 * the card calls onWidgetClick, and the expansion state is not changed anywhere in this file. The
 * banner's third line is either a colored pill or plain text, depending on whether there are
 * online matches.
 */
@file:JvmName("TalroVoLayoutKt")

package app.showcase.talrovo

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.icons.ArrowForwardIcon
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.sport.model.RailModel
import app.sport.model.SportLayoutInfo
import briretec.talrovo.TalroVoComponent
import coil.compose.AsyncImage
import dimens.ShowcaseDimens
import my.beeline.hub.designsystem.component.shimmer.shimmer
import showcase3.ShowcaseProductContent

/**
 * Pill-shaped label for subtitleSecond; the clip applies the theme's small rounded shape, so the
 * RectangleShape background is cut to those corners.
 */
@Composable
private fun MatchIsOnlineComponent(info: SportLayoutInfo, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.small)
            .background(color = info.buttonBackgroundColor, shape = RectangleShape),
    ) {
        // The padding sits inside the background, so the colored area extends 12dp past the text
        // on each side and 5dp above and below it.
        Text(
            text = info.subtitleSecond,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 5.dp),
            color = info.buttonTextColor,
            style = AppTheme.typography.captionSemibold,
        )
    }
}


/**
 * Builds the full card, and every click callback except onWidgetClick is handed unchanged to
 * ShowcaseProductContent.
 */
@Composable
internal fun TalroVoLayout(
    state: TalroVoComponent.State,
    content: RailModel,
    onTournamentGameClick: RailTournamentGameClicked,
    onHighlightClick: ClickHighlight,
    onHighlightAllItemClick: ClickHighlight,
    onWidgetClick: () -> Unit,
    modifier: Modifier = Modifier,
    onAlarmClick: ClickAlarm
) {
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null, taps on the card draw no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    val info = content.info

    // The padding comes after clickable, so the 16dp margin around the card also responds to taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onWidgetClick() },
            ).padding(16.dp),
    ) {
        // The gradient runs left to right from backgroundGradientStart to backgroundGradientEnd
        // with 14dp rounded corners; background does not clip, so children are not cut to those
        // corners.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(info.backgroundGradientStart, info.backgroundGradientEnd)
                    ),
                    shape = RoundedCornerShape(14.dp),
                )
                .fillMaxWidth(),
        ) {
            TalroVoLayoutBanner(
                talroVo = content,
                isExpanded = state.isExpanded
            )

            // Runs AnimatedContent's default transition whenever state.isExpanded changes,
            // swapping the content it wraps.
            AnimatedContent(
                targetState = state.isExpanded
            ) { isExpanded ->
                ShowcaseProductContent(
                    state = state,
                    content = content,
                    onTournamentGameClick = onTournamentGameClick,
                    onAlarmClick = onAlarmClick,
                    onHighlightClick = onHighlightClick,
                    onHighlightAllItemClick = onHighlightAllItemClick,
                )
            }
        }

        // Drawn after the Column inside the Box, so the image overlays the card at the Box's
        // top-start corner, inside the 16dp padding.
        if (info.isFree) {
            Image(
                painter = painterResource(id = R.drawable.ic_sprtl_free),
                contentDescription = null,
            )
        }
    }
}

/**
 * Header row of the card: an icon, a weighted text column and a rotating arrow, spread across the
 * row with SpaceBetween.
 */
@Composable
fun TalroVoLayoutBanner(
    talroVo: RailModel,
    isExpanded: Boolean,
    modifier: Modifier = Modifier
) {
    // The arrow angle animates between 90 degrees when collapsed and 270 when expanded, a half
    // turn on each toggle.
    val angle by animateFloatAsState(if (isExpanded) 270f else 90f)
    val info = talroVo.info

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        // With 26dp of padding above and below plus the 70dp size, the icon makes the row at least
        // 122dp tall.
        AsyncImage(
            model = info.iconUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, top = 26.dp, end = 13.dp, bottom = 26.dp)
                .size(70.dp),
        )

        // weight(1f, true) gives the text column all the width left after the icon and the arrow,
        // so long text wraps instead of pushing the arrow out.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f, true)
        ) {
            Text(
                text = info.titleText,
                color = info.titleColor,
                style = AppTheme.typography.subtitle2Semibold,
            )
            Text(
                text = info.subtitle,
                modifier = Modifier.padding(vertical = 4.dp),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.body2Semibold,
            )
            // The same subtitleSecond string is shown either way: as a colored pill when there are
            // online matches, otherwise as plain secondary text.
            if (info.hasOnlineMatches) {
                MatchIsOnlineComponent(info)
            } else {
                Text(
                    text = info.subtitleSecond,
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.body2Semibold
                )
            }
        }

        Icon(
            painter = ArrowForwardIcon,
            contentDescription = "Drop-down arrow",
            modifier = Modifier
                .rotate(angle)
                .size(32.dp),
            tint = AppTheme.colors.labelColors.on.primary,
        )
    }
}

/**
 * Loading placeholder shaped like the banner: a 70dp circle standing in for the icon and three
 * bars for the text lines, each drawn with the shimmer modifier.
 */
@Composable
fun TalroVoShimmerItem(modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(horizontal = ShowcaseDimens.horizontalPadding, vertical = ShowcaseDimens.verticalPadding)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Box(
            modifier = Modifier
                .size(70.dp)
                .clip(CircleShape)
                .shimmer()
        )
        // This column has no weight, so the first bar's fillMaxWidth takes whatever width the row
        // leaves after the circle.
        Column(
            modifier = Modifier
                .padding(horizontal = ShowcaseDimens.horizontalPadding)
                .wrapContentHeight()
        ) {
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .height(20.dp)
                    .fillMaxWidth()
                    .shimmer()
            )
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .height(20.dp)
                    .width(130.dp)
                    .shimmer()
            )
            // This bar is taller than the other two, matching the third banner line, which may be
            // a padded pill.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .height(26.dp)
                    .width(130.dp)
                    .shimmer()
            )
        }
    }
}
