/*
 * Draws the chat screen's top bar as one full-width clickable row: an avatar, a 16 dp gap, then
 * either the chat title with an optional status line or, while the chat is not connected, a small
 * spinner beside a waiting label. Everything is read from the passed ChatState, so the bar follows
 * that state, and nothing is drawn until the state holds a partner. The showDefaultAvatar flag
 * picks both the avatar image and which title string is shown.
 */
package chat.component

import androidx.compose.foundation.Image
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.messenger.chat.ChatContract
import app.theme.colors.IndicatorColor
import app.designsystem.progressindicator.CircularProgressIndicator as AppCircularProgressIndicator
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme

/**
 * Width and height of the default avatar image; the generated avatar branch passes its own 40 dp
 * literal.
 */
internal val avatarSize = 40.dp

@Suppress("LongMethod")
@Composable
internal fun MessengerToolbar(
    state: ChatContract.ChatState,
    onToolbarClick: () -> Unit,
    modifier: Modifier = Modifier,
    primaryColor: Color = InitiumTheme.colors.textColors.primary,
    secondaryColor: Color = InitiumTheme.colors.textColors.secondary,
    informativeColor: Color = InitiumTheme.colors.textColors.informative,
    showDefaultAvatar: Boolean = false,
) {
    // With no partner the composable emits nothing; the partner is also needed below for its
    // online flag.
    val partner = state.partner ?: return
    // Taps anywhere on the row, avatar and text included, go to onToolbarClick.
    Row(
        modifier = modifier
            .clickable(onClick = onToolbarClick)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the flag is false, an avatar is built from the profile name; when it is true, a
        // fixed drawable is shown, clipped to a circle of avatarSize.
        if (!showDefaultAvatar) {
            messengerAvatar(
                displayName = state.profileName,
                size = 40.dp,
            )
        } else {
            Image(
                // default avatar drawable resource
                painter = painterResource(2131231153),
                contentDescription = null,
                modifier = Modifier
                    .size(avatarSize)
                    .clip(CircleShape),
            )
        }

        Spacer(modifier = Modifier.width(16.dp))
        if (state.isConnected) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title follows the same flag as the avatar: the bot title with the default
                // avatar, otherwise the profile name, kept to one line.
                Text(
                    text = if (showDefaultAvatar) {
                        state.chatBotTitle
                    } else {
                        state.profileName
                    },
                    color = primaryColor,
                    fontSize = 16.sp,
                    maxLines = 1,
                    style = AppTheme.typography.title,
                )
                // The status line appears only when profileStatus has text; once shown, a non-null
                // partnerTyping replaces it, so typing text never shows while profileStatus is
                // null or empty.
                if (!state.profileStatus.isNullOrEmpty()) {
                    Text(
                        text = state.partnerTyping ?: state.profileStatus,
                        modifier = Modifier.height(18.dp),
                        color = if (partner.isOnline) {
                            informativeColor
                        } else {
                            secondaryColor
                        },
                        fontSize = 13.sp,
                        style = AppTheme.typography.caption,
                    )
                }
            }
        } else {
            // Shown until isConnected turns true; a null waitingToConnectText gives an empty label
            // beside the spinner.
            Row {
                AppCircularProgressIndicator(
                    Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                    IndicatorColor.Solid(AppTheme.colors.label.primary),
                    2,
                )
                Text(
                    text = state.waitingToConnectText.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title,
                )
            }
        }
    }
}
