/*
 * Draws a bonus row for a tariff card: an image chosen by the bonus type, then an optional title
 * and subtitle stacked in a column. When reverseBackground is set, a trailing chevron is added and
 * pushed to the row's end. That one flag controls three things together: the fill level, whether
 * the row is clipped to the medium shape, and whether the chevron appears. A null bonus type, or a
 * null or empty text field, just leaves its slot out.
 */
package tariff.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.theme.AppTheme
import compose.conditionalModify
import app.shop.model.TariffCardModel.TariffBonusType

@Composable
internal fun SebImageStackComponent(imageStack: ImageStack, modifier: Modifier) {
    val mediumShape = AppTheme.shapes.medium
    Row(
        modifier = modifier
            .conditionalModify(!imageStack.reverseBackground) {
                clip(mediumShape)
            }
            .background(
                if (imageStack.reverseBackground) AppTheme.colors.surface.on.defaultColor.lvl2 else AppTheme.colors.surface.on.defaultColor.lvl1
            )
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when is over a nullable enum, so it must handle null. That case draws nothing, and
        // the text column then becomes the row's first child.
        when (imageStack.tariffBonusType) {
            // SEB_FIX shows both images as a stack. The list is remembered, so the same state list
            // is kept across recompositions while this branch stays active.
            TariffBonusType.SEB_FIX -> {
                DrawableImageStack(
                    drawableList = remember {
                        mutableStateListOf(
                            R.drawable.im_fixrate_seb,
                            R.drawable.im_fix_rate
                        )
                    },
                )
            }
            // SEB and FIX each show just one of the two stacked images, at 24 dp.
            TariffBonusType.SEB -> {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.im_fixrate_seb),
                    contentDescription = null
                )
            }
            TariffBonusType.FIX -> {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.im_fix_rate),
                    contentDescription = null
                )
            }
            null -> {}
        }

        Column {
            // The isNullOrEmpty contract smart-casts title to String inside this branch. An empty
            // title is treated like null, so no blank line is reserved for it.
            if (!imageStack.title.isNullOrEmpty()) {
                Text(
                    text = imageStack.title,
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.label.secondary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The subtitle uses body style in the primary label color, while the title above uses
            // secondary. Either one can be shown without the other.
            if (!imageStack.subTitle.isNullOrEmpty()) {
                Text(
                    text = imageStack.subTitle,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.label.primary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // The weighted Spacer takes up the leftover width, which puts the chevron at the end of
        // the row. spacedBy still adds 12 dp on each side of the Spacer.
        if (imageStack.reverseBackground) {
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
                tint = AppTheme.colors.label.primary,
                modifier = Modifier.size(20.dp),
                contentDescription = null
            )
        }
    }
}
