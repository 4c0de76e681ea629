/*
 * Draws the grab handle at the top of a bottom sheet: a full-width box with 8 dp of padding above
 * and below a 40 by 4 dp handle image.
 */
package payment.ui

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun BottomSheetDrawer(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image's own Center alignment overrides the box's TopStart, so the handle sits
        // centred horizontally, and the null description gives it no spoken label.
        Image(
            painter = painterResource(R.drawable.bottom_sheet_handle),
            contentDescription = null,
            modifier = Modifier
                .size(width = 40.dp, height = 4.dp)
                .align(Alignment.Center),
        )
    }
}
