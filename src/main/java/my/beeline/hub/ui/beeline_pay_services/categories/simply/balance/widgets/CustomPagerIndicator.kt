/*
 * Draws a centered row of dots, one per pager page, where the current page's dot is wider than the
 * others and narrows as the user swipes. Each time the row's content runs, it reads currentPage
 * and currentPageOffsetFraction from the PagerState, works out one width per page, and passes that
 * width and the active flag to PagerDotContent.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

private val inactiveDotSize = 8.dp
private val activeDotWidth = 24.dp
private val dotSpacing = 4.dp
private val activeColor = Color(0xFFB8B5C6)
private val inactiveColor = Color(0xFFDBDAE2)
@Composable
fun CustomPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeDotColor: Color = activeColor,
    inactiveDotColor: Color = inactiveColor,
    spacing: Dp = dotSpacing
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        val fraction = pagerState.currentPageOffsetFraction

        // The active dot shrinks while the pager is being swiped
        val activeW = activeDotWidth * (1f - (abs(fraction) * 1.5f))
        val inactiveW = inactiveDotSize

        for (page in 0 until pagerState.pageCount) {
            val isActive = pagerState.currentPage == page

            val width = when {
                !isActive -> inactiveW
                else -> activeW
            }

            // Keys built from the page index are unique per page, so no two items in the row can
            // collide.
            item(key = "item$page") {
                PagerDotContent(
                    spacing = spacing,
                    size = width,
                    activeDotColor = activeDotColor,
                    inactiveDotColor = inactiveDotColor,
                    isActive = isActive
                )
            }
        }
    }
}
