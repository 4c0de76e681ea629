package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One dot of `CustomPagerIndicator` (written from its call, laid out as the other version's `app.ui.layout.CustomPagerIndicator`
 * draws its dots): spacing on both sides, then an 8dp-high bar of the given width in the active or inactive colour.
 */
@Composable
internal fun PagerDotContent(
    spacing: Dp,
    size: Dp,
    activeDotColor: Color,
    inactiveDotColor: Color,
    isActive: Boolean,
) {
    Box(
        modifier = Modifier
            .padding(horizontal = spacing)
            .background(if (isActive) activeDotColor else inactiveDotColor, shape = RectangleShape)
            .width(size)
            .height(8.dp)
    )
}
