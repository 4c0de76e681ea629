/*
 * Draws a loading skeleton for the resource section: a full-size scrolling column on the theme's
 * secondary background calls SelectPeriodShimmer, TotalSpentResourcesWithCategoriesShimmer and
 * TransactionListShimmer in that order, stacking them top to bottom. Only the middle placeholder
 * is built here. It puts a rounded summary card holding two shimmer blocks beside a column of
 * three identical category rows. Each row has a dot and a label bar at the start and a value bar
 * pushed to the end. Every block has a fixed size, so the skeleton keeps its shape without data.
 */
package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer
import theme.AppTheme

@Composable
public fun ResourceSectionShimmer(
    modifier: Modifier = Modifier,
) {
    val theme = InitiumTheme.colors
    // Background comes before verticalScroll in the chain, so the colour is drawn on the outer
    // node and stays with the viewport while the content scrolls inside it.
    Column(
        modifier = modifier.fillMaxSize()
            .background(
                color = theme.backgroundColors.secondary,
                shape = RectangleShape
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The call order here is the top-to-bottom order of the placeholders.
        SelectPeriodShimmer()
        TotalSpentResourcesWithCategoriesShimmer()
        TransactionListShimmer()
    }
}

/**
 * The row's own padding is 16dp left and right and 24dp top and bottom, matching the padding
 * SmsSectionItem puts around the real summary.
 */
@Composable
public fun TotalSpentResourcesWithCategoriesShimmer(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(
            horizontal = 16.dp,
            vertical = 24.dp
        ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Summary card placeholder
        Column(
            modifier = Modifier.fillMaxHeight()
                .clip(AppTheme.shapes.large)
                .background(
                    color = AppTheme.colors.surface.on.defaultColor.lvl1,
                    shape = RectangleShape
                )
                .padding(
                    horizontal = 24.dp,
                    vertical = 8.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Upper, larger block of the summary card; the card's 24dp horizontal and 8dp vertical
            // padding surround it.
            Box(
                modifier = Modifier.size(
                    width = 60.dp,
                    height = 42.dp
                ).shimmer(
                    shape = AppTheme.shapes.medium
                )
            )
            // Padding is applied after size and before shimmer, so the slot stays 80x16dp but only
            // the lower 80x12dp is shimmered, leaving a 4dp gap under the block above.
            Box(
                modifier = Modifier.size(
                    width = 80.dp,
                    height = 16.dp
                ).padding(
                    top = 4.dp
                ).shimmer(
                    shape = AppTheme.shapes.medium
                )
            )
        }
        // Category rows placeholder
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The range 0..2 is inclusive, so exactly three rows are drawn; i is only a counter.
            for (i in 0..2) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 10.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // An 8dp circle marks the start of each row.
                    Box(
                        modifier = Modifier.size(
                            8.dp
                        ).shimmer(
                            shape = CircleShape
                        )
                    )
                    // The box is 120x16dp, and its 6dp start padding leaves 114x16dp shimmered,
                    // set 6dp away from the dot.
                    Box(
                        modifier = Modifier.size(
                            width = 120.dp,
                            height = 16.dp
                        ).padding(
                            start = 6.dp
                        ).shimmer(
                            shape = AppTheme.shapes.small
                        )
                    )
                    // weight(1f) takes all the width left in the full-width row, pushing the next
                    // bar to the row's end.
                    Box(
                        modifier = Modifier.weight(1f)
                    )
                    // Likewise the box is 52dp wide, so 46x16dp is shimmered after the 6dp start
                    // padding.
                    Box(
                        modifier = Modifier.size(
                            width = 52.dp,
                            height = 16.dp
                        ).padding(
                            start = 6.dp
                        ).shimmer(
                            shape = AppTheme.shapes.small
                        )
                    )
                }
            }
        }
    }
}
