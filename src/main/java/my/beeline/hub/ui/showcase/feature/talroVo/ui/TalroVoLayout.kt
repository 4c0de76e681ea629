/*
 * Renders an expandable sport showcase widget: a rounded gradient panel with a header banner and,
 * below it, a detail card shown only while the supplied state is expanded. TalroVoLayout owns the
 * whole-widget click and the free-service badge. It delegates the header to TalroVoLayoutBanner,
 * which shows the second subtitle as a coloured pill through MatchIsOnlineComponent when online
 * matches exist. It passes every item callback straight to TalroVoCardContent. Expansion is never
 * toggled here: the caller reads onWidgetClick and feeds back state.isExpanded. TalroVoShimmerItem
 * is a stand-alone row of shimmer blocks sized like the banner.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.R
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingVertical
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.SportLayoutInfo
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVo
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent

/**
 * The same state.isExpanded flag drives both the banner arrow and the visibility of the detail
 * card, so they always change together. The alarm callback is passed down untouched alongside the
 * click callbacks.
 */
@Composable
fun TalroVoLayout(
    state: SportShowcaseComponent.State,
    content: TalroVo,
    onTournamentGameClick: (ClickData) -> Unit,
    onHighlightClick: (ClickData) -> Unit,
    onHighlightAllItemClick: (ClickData) -> Unit,
    onWidgetClick: () -> Unit,
    modifier: Modifier = Modifier,
    onAlarmClick: (TalroVoEvent) -> Unit
) {
    // The interaction source is remembered so it survives recomposition. It is paired with
    // indication = null below, so tapping the widget shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }


    // clickable comes before padding in the chain, so the outer 16dp margin is also part of the
    // tap area. Children are stacked in this Box, which lets the badge image sit over the panel.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onWidgetClick()
                }
            )
            .padding(16.dp)
    ) {
        // The gradient runs left to right between the two layoutInfo colours. Passing the shape to
        // background rounds the fill to 14dp corners.
        Column(
            Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            content.layoutInfo.backgroundGradientStart,
                            content.layoutInfo.backgroundGradientEnd
                        )
                    ),
                    shape = RoundedCornerShape(14.dp)
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            TalroVoLayoutBanner(
                talroVo = content,
                expanded = state.isExpanded
            )

            // When isExpanded flips, the card is animated in or out. While collapsed, its content
            // is not composed.
            AnimatedVisibility(
                visible = state.isExpanded
            ) {
                // The 2dp padding leaves a thin rim of the gradient visible around the card.
                Card(
                    modifier = Modifier.padding(2.dp),
                    shape = InitiumTheme.shapes.medium
                ) {
                    TalroVoCardContent(
                        state = state,
                        talroVo = content,
                        onTournamentGameClick = onTournamentGameClick,
                        onAlarmClick = onAlarmClick,
                        onHighlightClick = onHighlightClick,
                        onHighlightAllItemClick = onHighlightAllItemClick
                    )
                }
            }
        }

        // The badge is emitted after the Column, so it draws on top of the panel at the Box's
        // default top-start corner, inside the 16dp padding.
        if (content.layoutInfo.isFree) {
            Image(
                painter = painterResource(id = R.drawable.ic_free_service_icon),
                contentDescription = null
            )
        }
    }
}

@Composable
fun TalroVoLayoutBanner(
    talroVo: TalroVo,
    expanded: Boolean,
    modifier: Modifier = Modifier
) {
    // Rotation animates between 0 and 180 degrees, so the down arrow turns to point up while
    // expanded and back when collapsed.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = ""
    )

    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 70dp icon plus 26dp top and bottom padding makes the banner at least 122dp tall.
        AsyncImage(
            model = talroVo.layoutInfo.iconUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 26.dp,
                    end = 13.dp,
                    bottom = 26.dp
                )
                .size(70.dp)
        )

        // weight(1f) gives the text column whatever width is left after the icon and the 32dp
        // arrow. Long titles therefore wrap instead of pushing the arrow out of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = talroVo.layoutInfo.titleText,
                color = talroVo.layoutInfo.titleColor,
                style = InitiumTheme.typography.body1Medium
            )
            Text(
                text = talroVo.layoutInfo.subtitle,
                modifier = Modifier.padding(vertical = 4.dp),
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.caption
            )

            // Either branch shows the same subtitleSecond text. The online case styles it as a
            // pill with button colours, and otherwise it is a plain secondary caption.
            if (talroVo.layoutInfo.hasOnlineMatches) {
                MatchIsOnlineComponent(talroVo.layoutInfo)
            } else {
                Text(
                    text = talroVo.layoutInfo.subtitleSecond,
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.caption
                )
            }
        }

        // The content description is a fixed English string and is not taken from resources.
        Icon(
            imageVector = Icons.Rounded.KeyboardArrowDown,
            contentDescription = "Drop-down arrow",
            modifier = Modifier
                .rotate(rotation)
                .size(32.dp),
            tint = InitiumTheme.colors.textColors.primary
        )
    }
}

@Composable
fun MatchIsOnlineComponent(
    layoutInfo: SportLayoutInfo,
    modifier: Modifier = Modifier
) {
    // clip is applied before background, so the button colour fills only the extraLarge shape and
    // its corners stay transparent.
    Box(
        modifier = modifier
            .clip(InitiumTheme.shapes.extraLarge)
            .background(layoutInfo.buttonBackgroundColor)
    ) {
        // The 12dp by 5dp inner padding sets the pill's size around the text.
        Text(
            text = layoutInfo.subtitleSecond,
            modifier = Modifier.padding(
                horizontal = 12.dp,
                vertical = 5.dp
            ),
            color = layoutInfo.buttonTextColor,
            style = InitiumTheme.typography.body2Medium
        )
    }
}

@Composable
fun TalroVoShimmerItem(
    modifier: Modifier = Modifier
) {
    // The placeholder uses the shared showcase paddings rather than the banner's fixed 16dp
    // values, so its edges may not line up exactly with a loaded banner.
    Row(
        modifier = modifier
            .padding(
                horizontal = defaultShowcaseLayoutPaddingHorizontal,
                vertical = defaultShowcaseLayoutPaddingVertical
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 70dp circle matches the banner icon's size, but it has no 26dp vertical padding, so
        // the placeholder row is shorter.
        Box(
            modifier = Modifier
                .size(70.dp)
                .clip(CircleShape)
                .shimmer()
        )

        Column(
            Modifier
                .padding(horizontal = defaultShowcaseLayoutPaddingHorizontal)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top
        ) {
            // padding comes before height and shimmer, so each bar shows its stated height with a
            // 4dp margin around it. For example, a 20dp bar takes 28dp vertically.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .height(20.dp)
                    .fillMaxWidth()
                    .shimmer()
            )
            // The first bar fills the column width, while this one and the next are fixed at 130dp
            // to suggest shorter subtitle lines.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .height(20.dp)
                    .width(130.dp)
                    .shimmer()
            )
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

/**
 * This is a preview-only entry point that wraps the shimmer item in InitiumTheme, as it would be
 * inside the app.
 */
@Preview
@Composable
private fun PreviewTalroVoShimmer() {
    InitiumTheme {
        TalroVoShimmerItem()
    }
}
