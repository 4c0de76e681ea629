/*
 * Draws one row of a service list that reads as a single rounded card, plus a shimmer placeholder
 * row with the same outline for loading. Both composables take the row's index and the list's last
 * index. They get their corner shape from serviceSelectorItemShape and draw a divider below every
 * row except the last. In the real row, isEditVisible marks a service as selected: it picks the
 * checked icon, shows the drag handle and, while hasCustomServices is true, is the only state in
 * which a tap reaches onClick.
 */
package elroVex.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import coil.compose.rememberAsyncImagePainter
import ui.divider.Divider
import designsystem.icon.Icon
import my.beeline.hub.R
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import my.beeline.hub.designsystem.component.shimmer.shimmer
import app.designsystem.text.Text

val indices = (0..15).toList()

/**
 * One service row. The caller passes the row's position as index and the list's final position as
 * lastIndex, so for five rows lastIndex is 4.
 */
@Composable
internal fun ServiceSelectorItem(
    service: TopAction,
    index: Int,
    lastIndex: Int,
    hasCustomServices: Boolean,
    modifier: Modifier = Modifier,
    onClick: (TopAction) -> Unit
) {
    val shape = serviceSelectorItemShape(index, lastIndex)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .clickable {
                // Невыбранный сервис недоступен, пока hasCustomServices
                if (!hasCustomServices || service.isEditVisible) {
                    onClick(service)
                }
            }
            .background(AppTheme.colors.surface.primary.level1.color)
            .padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A selected service shows the checked vector, and any other service shows the unchecked
        // one.
        val imagePainter = if (service.isEditVisible) {
            ImageVector.vectorResource(id = R.drawable.ic_service_selector_checked)
        } else {
            ImageVector.vectorResource(id = R.drawable.ic_service_selector_unchecked)
        }
        // The disabled checkbox tint marks the rows whose taps the click guard above ignores.
        // Color.Unspecified keeps the vector's own colors.
        Icon(
            modifier = Modifier.size(20.dp),
            imageVector = imagePainter,
            tint = if (hasCustomServices && !service.isEditVisible) {
                AppTheme.colors.control.checkbox.disabled
            } else {
                Color.Unspecified
            },
            contentDescription = null,
        )
        Spacer(Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.fill.primary)
                .size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The logo is loaded asynchronously from service.logo and tinted with the primary
            // label color inside a 32dp filled box.
            Icon(
                painter = rememberAsyncImagePainter(model = service.logo),
                contentDescription = null,
                tint = AppTheme.colors.label.primary
            )
        }
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the title all the width left over, which keeps the drag handle at the
        // row's end; a long title is cut to one line with an ellipsis.
        Text(
            text = service.title,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.label.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Only selected services get the drag handle.
        if (service.isEditVisible) {
            Icon(
                modifier = Modifier.padding(start = 16.dp),
                painter = painterResource(id = R.drawable.ic_drag_handle),
                tint = Color.Unspecified,
                contentDescription = null
            )
        }
    }
    // The divider goes under every row but the last: with lastIndex 2, rows 0 and 1 get one and
    // row 2 does not.
    if (index < lastIndex) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = AppTheme.colors.divider.secondary
        )
    }
}

/**
 * Loading placeholder with the same shape and divider rules as ServiceSelectorItem but no click
 * handling. The shimmer boxes stand in for the logo, the title and the trailing icon.
 */
@Composable
internal fun ServiceSelectorItemLoading(
    index: Int,
    lastIndex: Int,
) {
    val shape = serviceSelectorItemShape(index, lastIndex)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .background(AppTheme.colors.surface.primary.level1.color),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Padding is applied before size here, so the shimmer stays 32dp and the padding sits
            // around it, as it does around the logo in the real row.
            Box(
                Modifier
                    .padding(vertical = 12.dp, horizontal = 16.dp)
                    .size(32.dp)
                    .shimmer(shape = AppTheme.shapes.small)
            )
            Box(
                Modifier
                    .width(200.dp)
                    .height(14.dp)
                    .shimmer(shape = AppTheme.shapes.small)
            )
        }
        Box(
            Modifier
                .padding(end = 16.dp)
                .size(24.dp)
                .shimmer(shape = AppTheme.shapes.small)
        )
    }
    if (index < lastIndex) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = AppTheme.colors.divider.secondary
        )
    }
}

/** Форма элемента: скруглены верх первого и низ последнего элемента списка */
fun serviceSelectorItemShape(index: Int, lastIndex: Int): RoundedCornerShape = when {
    // The first branch excludes a one-row list, which falls to the fully rounded case below. With
    // lastIndex 2, row 0 gets rounded top corners, row 2 gets rounded bottom corners, and row 1
    // gets square corners.
    index == 0 && index != lastIndex -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    index == lastIndex && lastIndex != 0 -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
    index == lastIndex && index == 0 -> RoundedCornerShape(16.dp)
    else -> RoundedCornerShape(0.dp)
}
