/*
 * Draws the rows of the notification list: NotificationCategoryContent renders one
 * NotificationCategoryState as a rounded, clickable card, and MessagesItemShimmer draws a
 * placeholder of about the same shape. Each optional part of a category (image, date, unread
 * count) is left out when null, so rows of one list can differ in layout.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * One row of the notification list: the category's image, title and last text, with the date of
 * its last notification and the unread count when there are any.
 */
@Composable
internal fun NotificationCategoryContent(
    item: NotificationCategoryState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping comes before background and clickable, so both the fill and the press ripple keep
    // the 12dp rounded corners; the 12dp padding lies inside the click area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(InitiumTheme.colors.backgroundColors.primary)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Without an imageUrl neither the image nor its gap is drawn, so the texts start at the
        // row's padding.
        item.imageUrl?.let {
            Image(
                painter = rememberAsyncImagePainter(it),
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(CircleShape),
            )
        }
        // weight(1f) lets the texts take the width the image and the end column leave; the title
        // is cut at one line and the text at two.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = InitiumTheme.typography.body1Medium.copy(color = InitiumTheme.colors.textColors.primary),
            )
            Text(
                text = item.text,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = InitiumTheme.typography.body2.copy(color = InitiumTheme.colors.textColors.secondary),
            )
        }
        // Aligned to the end; when both date and unread string are null this column is empty but
        // still a child of the row, so the 12dp spacing before it remains.
        Column(horizontalAlignment = Alignment.End) {
            item.lastNotificationDate?.let {
                Text(
                    text = it,
                    style = InitiumTheme.typography.caption.copy(color = InitiumTheme.colors.textColors.secondary),
                )
            }
            // The badge shows unreadNotificationsString as given, so the state decides both its
            // text and when it is hidden (null).
            item.unreadNotificationsString?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(InitiumTheme.colors.primaryAccentColor)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    style = InitiumTheme.typography.captionMedium.copy(color = InitiumTheme.colors.textColors.onAccent),
                )
            }
        }
    }
}

/**
 * Placeholder row shown while the categories load.
 */
@Composable
internal fun MessagesItemShimmer(modifier: Modifier = Modifier) {
    // Mirrors the real row: a 40dp circle for the image, a 12dp gap, then two bars standing for
    // the title and the text.
    Row(
        modifier = modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.size(40.dp).shimmer(shape = CircleShape))
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Spacer(modifier = Modifier.width(160.dp).height(16.dp).shimmer(shape = RoundedCornerShape(4.dp)))
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(modifier = Modifier.width(220.dp).height(14.dp).shimmer(shape = RoundedCornerShape(4.dp)))
        }
    }
}
