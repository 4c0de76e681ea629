/*
 * Renders a centered horizontal row of rectangular dots, one per pager page, reading the current
 * page and drag offset from the PagerState on each recomposition. The selected page's dot is wider
 * and shrinks with the drag offset, while every other dot keeps a fixed width.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import kotlin.math.abs

val inactiveDotWidth = 8.dp
val activeDotWidth = 24.dp
val dotSpacing = 4.dp
val defaultDotColor = Color(0xFFDBDAE2)

/**
 * dotSize is applied as horizontal padding on both sides of each dot, so the default 4.dp leaves
 * 8.dp between neighbours; every dot's height is fixed at 8.dp.
 */
@Composable
fun CustomPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    selectedColor: Color = InitiumTheme.colors.primaryAccentColor,
    unselectedColor: Color = defaultDotColor,
    dotSize: Dp = dotSpacing
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // The active dot narrows while the pager is dragged away from the current page
        val scaleFactor = 1.5f
        // At an offset of 0 the width is 24.dp; at an offset of 0.5 it is 24 × (1 − 0.75) = 6.dp,
        // narrower than an inactive dot.
        val animatedActiveWidth =
            activeDotWidth * (1 - abs(pagerState.currentPageOffsetFraction) * scaleFactor)

        repeat(pagerState.pageCount) { iteration ->
            val isSelected = pagerState.currentPage == iteration
            val width = if (isSelected) animatedActiveWidth else inactiveDotWidth
            // Keys are built from the page index, so each dot keeps its identity across
            // recompositions.
            item(key = "item$iteration") {
                Box(
                    modifier = Modifier
                        .padding(horizontal = dotSize)
                        .background(
                            if (isSelected) selectedColor else unselectedColor, shape = RectangleShape
                        )
                        .width(width)
                        .height(8.dp)
                )
            }
        }
    }
}
