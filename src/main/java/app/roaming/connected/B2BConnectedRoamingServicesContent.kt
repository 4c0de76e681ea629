/*
 * Renders the list of connected roaming services. RoamingServicesContent shows the empty-state
 * screen when the notification carries the empty-list code. Otherwise it builds a lazy column
 * whose rows come from RoamingListLambda with kind 0, which calls ConnectedServiceItem for each
 * entry. Each card reports a tap by passing its title string back to onItemClick. EmptyListContent
 * draws a centered illustration with an optional headline and caption taken from the notification.
 */
@file:JvmName("ConnectedRoamingScreens")

package app.roaming.connected

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.illustrations.EmptyPageIllustration
import app.designsystem.text.Text
import theme.AppTheme
import designsystem.icon.Icon
import roaming.B2BRoamingNotification
import roaming.ConnectedServicesContract.ConnectedServiceData

@Composable
internal fun RoamingServicesContent(
    items: List<ConnectedServiceData>,
    notification: B2BRoamingNotification?,
    onItemClick: (String) -> Unit,
    modifier: Modifier
) {
    // Only this exact code string selects the empty state. A null notification or any other code
    // falls through to the list, even when items is empty, and an empty list renders as an empty
    // lazy column.
    if (notification?.code == "uinotify.postpaid.roaming.empty") {
        EmptyListContent(
            title = notification.title,
            subtitle = notification.message,
        )
    } else {
        LazyColumn(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(18.dp),
            content = remember(items, onItemClick) {
                // Kind 0 makes the lambda cast each element to ConnectedServiceData and the
                // callback to (String) -> Unit, so items and onItemClick must keep those types.
                // The block is rebuilt only when the list or the callback instance changes.
                val itemContent = RoamingListLambda(onItemClick, 0, items)
                // Each index from 0 to items.size - 1 becomes one lazy item, and the lambda looks
                // up the element by that index.
                val block: LazyListScope.() -> Unit = { this.items(items.size) { index -> itemContent(this, index) } }
                block
            }
        )
    }
}

/**
 * Draws one rounded, elevated card: a header row with the subtitle and, when enabled, a chevron,
 * then an optional phone line and an expiration badge. The title is never displayed; it is only
 * the value handed to onItemClick.
 */
@Composable
internal fun ConnectedServiceItem(
    title: String,
    subtitle: String,
    phoneNumber: String?,
    email: String?,
    onItemClick: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    showDivider: Boolean
) {
    val context = LocalContext.current
    // The card stays clickable even when disabled. Disabling removes the ripple and turns the tap
    // into a no-op. The click lambda is recreated only when enabled, onItemClick or title changes.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.background.elevatedColor)
            .clickable(
                indication = if (enabled) LocalIndication.current else null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = remember(enabled, onItemClick, title) {
                    { if (enabled) onItemClick(title) }
                },
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = subtitle,
                style = AppTheme.typography.body1.copy(color = AppTheme.colors.label.primary),
            )

            if (enabled) {
                Icon(
                    contentDescription = null,
                    painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
                    tint = AppTheme.colors.label.primary,
                    modifier = Modifier.size(20.dp),
                )
            }
        }

        // Null and empty values both hide this line, and longer text is cut to two lines with an
        // ellipsis.
        if (!phoneNumber.isNullOrEmpty()) {
            Text(
                text = phoneNumber,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body2.copy(color = AppTheme.colors.label.secondary),
            )
        }

        // Label without a date when none is known, otherwise formatted with it
        val expirationText = if (email == null) {
            // Only null picks this variant; every other value, empty or not, goes into the
            // formatted resource below.
            context.getString(2132017221)
        } else {
            context.getString(2132017222, email)
        }
        // The badge hugs its text on a gray rounded background instead of spanning the card's
        // width.
        Text(
            text = expirationText,
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.decorative.gray.surface)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppTheme.colors.label.on.neutral,
            maxLines = 1,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * Fills the available space and centers its content both ways. A null title or subtitle omits that
 * text, so when both are null only the 192 dp illustration remains.
 */
@Composable
internal fun EmptyListContent(
    title: String?,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.defaultColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            EmptyPageIllustration.getEmptyPage(currentComposer),
            contentDescription = null,
            modifier = Modifier.size(192.dp),
        )

        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                style = AppTheme.typography.headline.copy(
                    color = AppTheme.colors.label.primary,
                    textAlign = TextAlign.Center,
                ),
            )
        }

        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 4.dp),
                style = AppTheme.typography.caption.copy(
                    color = AppTheme.colors.label.tretiary,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
