/*
 * Draws a loading placeholder for the balance screen from fixed-size bars, each styled by the
 * design system's shimmer modifier. BalanceSectionShimmer stacks three parts in one scrollable
 * column: the period selector placeholder, a row with an icon square and two text bars, and the
 * transaction list placeholder. SelectPeriodShimmer and TransactionListShimmer are also internal,
 * so they can be used on their own. All three hold no state and take their colors and shapes from
 * InitiumTheme.
 */
package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.icon.Icon
import app.designsystem.icons.CalendarDefaultOutlinedIcon
import my.beeline.hub.designsystem.component.shimmer.shimmer

@Composable
internal fun BalanceSectionShimmer(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .verticalScroll(rememberScrollState()),
    ) {
        SelectPeriodShimmer()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(
                modifier = Modifier
                    .size(40.dp)
                    .shimmer(shape = InitiumTheme.shapes.small),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp),
            ) {
                Spacer(
                    modifier = Modifier
                        .size(160.dp, 22.dp)
                        .shimmer(shape = InitiumTheme.shapes.small),
                )
                // Padding comes before size here, so it adds a 2dp gap above the 24dp bar instead
                // of shrinking the bar.
                Spacer(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .size(110.dp, 24.dp)
                        .shimmer(shape = InitiumTheme.shapes.small),
                )
            }
        }
        TransactionListShimmer()
    }
}

@Composable
internal fun SelectPeriodShimmer(
    modifier: Modifier = Modifier,
) {
    val surfaceColors = InitiumTheme.colors.backgroundColors
    // Only the bottom corners are clipped, so the panel looks attached to the top edge. Clip comes
    // before background, so the fill follows the rounded shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp))
            .background(surfaceColors.primary)
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(InitiumTheme.shapes.medium)
                .background(InitiumTheme.colors.backgroundColors.secondary),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The calendar icon is drawn as a real icon, not a placeholder. Its content
            // description is null, so accessibility services skip it.
            Icon(
                painter = CalendarDefaultOutlinedIcon.getCalendarDefaultOutlined(currentComposer),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(24.dp),
                tint = InitiumTheme.colors.textColors.primary,
            )
            Spacer(
                modifier = Modifier
                    .size(80.dp, 20.dp)
                    .shimmer(shape = InitiumTheme.shapes.small),
            )
            // This weighted spacer takes all the leftover row width, which pushes the last bar to
            // the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Size comes before padding, so the box keeps its 120dp width. The 16dp end padding
            // then shrinks the area passed to shimmer to 104dp.
            Spacer(
                modifier = Modifier
                    .size(120.dp, 18.dp)
                    .padding(end = 16.dp)
                    .shimmer(shape = InitiumTheme.shapes.small),
            )
        }
    }
}

@Composable
internal fun TransactionListShimmer(
    modifier: Modifier = Modifier,
) {
    // These are plain Ints, turned into dp where they are used. Each of the ten sections is 24 +
    // 66 + 16 = 106dp tall, so the list is 1060dp plus 32dp of vertical padding.
    val fixedItemHeight = 66
    val chipSpace = 8
    val sectionsAmount = 10
    val transactionSectionSpace = 16

    Column(
        modifier = modifier
            .clip(InitiumTheme.shapes.extraLarge)
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp),
    ) {
        repeat(sectionsAmount) {
            Spacer(
                modifier = Modifier
                    .size(80.dp, 24.dp)
                    .shimmer(shape = InitiumTheme.shapes.small),
            )
            // The 8dp top padding is taken from inside the 66dp height. This leaves an 8dp gap
            // above a 58dp shimmer bar.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(fixedItemHeight.dp)
                    .padding(top = chipSpace.dp)
                    .shimmer(shape = InitiumTheme.shapes.large),
            )
            // This spacer also follows the last section, so it adds 16dp before the column's own
            // bottom padding.
            Spacer(
                modifier = Modifier
                    .height(transactionSectionSpace.dp),
            )
        }
    }
}
