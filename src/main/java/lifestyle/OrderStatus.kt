/*
 * Shows order status cards in a horizontal pager. OrderStatusPager builds a PagerState whose page
 * count follows the number of category infos, and renders one OrderStatus card per page. Each card
 * draws the category icon and title, a chevron, an endlessly looping progress bar from
 * InfiniteMovingProgressBar, and a pager indicator that reads the shared PagerState. Swiping is
 * allowed only when there is more than one page.
 */
package lifestyle

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import designsystem.icon.Icon
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.lifestyle.LifestyleCategoryInfo
import app.lifestyle.LifestyleCategoryOrders
import pagerindicator.CustomPagerIndicator
import app.designsystem.progressindicator.LinearProgressIndicator
import progresscolor.ProgressColor
import app.designsystem.text.Text
import theme.AppTheme

/**
 * Loops the progress value from 0 to 1 over 2000 ms at a constant rate; Restart jumps back to 0
 * instead of reversing, so at 500 ms the bar shows 0.25 and at 2000 ms it starts over empty.
 */
@Composable
fun InfiniteMovingProgressBar(modifier: Modifier) {
    val transition = rememberInfiniteTransition()
    val animatedValue by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )
    // The caller's modifier comes before fillMaxWidth and clip, so padding passed in, such as the
    // 16 dp sides from OrderStatus, narrows the bar before it is stretched and rounded.
    LinearProgressIndicator(
        progress = animatedValue,
        modifier = modifier.fillMaxWidth().clip(AppTheme.shapes.extraSmall),
        color = ProgressColor.Solid(AppTheme.colors.accent.brand.fill),
        trackColor = AppTheme.colors.track.tint
    )
}

@Composable
fun OrderStatus(
    lifestyleCategoryInfo: LifestyleCategoryInfo,
    onClick: () -> Unit,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // Bottom padding is applied before clip, background and clickable, so the 20 dp gap below the
    // card is neither painted nor clickable; clipping before the background rounds both the fill
    // and the click ripple.
    Column(
        modifier = modifier
            .then(
                Modifier
                    .padding(bottom = 20.dp)
                    .fillMaxWidth()
                    .heightIn(min = 98.dp)
                    .clip(AppTheme.shapes.large)
                    .background(AppTheme.colors.surface.base.tone.lvl1)
                    .clickable(onClick = onClick)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before size, so the 40 dp icon has 16 dp of space on each side;
            // ContentScale.None draws the image at its own size, centered, and the clip trims
            // anything larger than the box.
            Image(
                painter = rememberAsyncImagePainter(lifestyleCategoryInfo.iconUrl),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(40.dp)
                    .clip(AppTheme.shapes.medium),
                contentScale = ContentScale.None
            )
            // Weight 1 gives this column all the width left over by the icon and chevron, which
            // keeps the chevron at the right end.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // The title comes from lifestyleCategoryInfo; LifestyleCategoryInfo has no order
                // status, so the second line still shows its literal placeholder.
                Text(
                    text = lifestyleCategoryInfo.title ?: "",
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.label.primary
                )
                Text(
                    "lifestyleCategoryInfo.orderStatus",
                    color = AppTheme.colors.label.paragraph,
                    style = AppTheme.typography.body
                )
            }

            Icon(
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(24.dp),
                imageVector = ChevronDefaultRightOutlinedIcon,
                tint = AppTheme.colors.label.paragraph
            )
        }

        InfiniteMovingProgressBar(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )

        // Each card hands the pager's shared state to the indicator, so the indicator on every
        // page draws from the same position data.
        CustomPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp, bottom = 16.dp),
            activeColor = AppTheme.colors.label.secondary
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderStatusPager(
    orderStatuses: LifestyleCategoryOrders,
    modifier: Modifier = Modifier
) {
    // The count is keyed on the number of infos, so a later change in that number reaches the
    // pager on the next recomposition.
    val itemsCount = remember(orderStatuses.lifestyleCategoryInfos.size) {
        mutableIntStateOf(orderStatuses.lifestyleCategoryInfos.size)
    }
    // pageCount is a lambda the pager reads, so it sees the current intValue rather than a value
    // captured once.
    val pagerState = rememberPagerState(
        pageCount = { itemsCount.intValue },
    )
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        userScrollEnabled = itemsCount.intValue > 1
    ) { page ->
        val lifestyleCategoryInfo = orderStatuses.lifestyleCategoryInfos[page]
        OrderStatus(
            lifestyleCategoryInfo = lifestyleCategoryInfo,
            onClick = {},
            pagerState = pagerState
        )
    }
}
