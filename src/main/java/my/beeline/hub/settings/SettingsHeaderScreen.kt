/*
 * Builds the header of a settings screen as composable UI: an optional warning card about disabled
 * notifications above a clickable client row. SettingsHeaderScreen takes plain values and
 * callbacks, and shows the notification card only while notifications are off. It then hands the
 * client data to headerBlock, which either shows name, IIN and verification status or, for a
 * non-Beeline number, a single localized label. profileVerificationStatus renders the
 * verified/not-verified chip and animates its colors when the flag flips. No state is held here:
 * every change comes from the caller recomposing with new arguments.
 */
package my.beeline.hub.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import colors.ColumnWeightModifiers
import my.beeline.hub.design.component.AvatarImage
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

/**
 * Stacks the notification warning above the client header. lm supplies both the card texts and the
 * header label. onNotificationClick may be null, in which case the card still renders but its
 * click does nothing.
 */
@Composable
fun SettingsHeaderScreen(
    lm: LocalizationManager,
    notificationsOn: Boolean,
    clientInitials: String,
    clientName: String,
    clientIIN: String,
    isVerified: Boolean?,
    isNonBeeline: Boolean,
    modifier: Modifier = Modifier,
    onNotificationClick: (() -> Unit)? = null,
    onHeaderClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Slides the card in or out when notificationsOn changes, rather than removing it
        // abruptly.
        AnimatedVisibility(
            visible = !notificationsOn,
        ) {
            NotificationBlock(
                title = lm.getString("notifications.are.off"),
                subtitle = lm.getString("notifications.settings.activate"),
                onClick = onNotificationClick
            )
        }

        // The header always renders, so only the card above it appears and disappears.
        headerBlock(
            clientInitials = clientInitials,
            clientName = clientName,
            clientIIN = clientIIN,
            isVerified = isVerified,
            isNonBeeline = isNonBeeline,
            onClick = onHeaderClick,
            localizationManager = lm
        )
    }
}

/**
 * The whole row is one click target for onClick. isVerified is three-state: null hides the
 * verification chip, true or false shows it. isNonBeeline replaces the name, IIN and chip with a
 * single label, even when those values are supplied.
 */
@Composable
fun headerBlock(
    localizationManager: LocalizationManager,
    clientInitials: String,
    clientName: String,
    clientIIN: String,
    isVerified: Boolean?,
    modifier: Modifier = Modifier,
    isNonBeeline: Boolean = false,
    onClick: () -> Unit
) {
    // clickable comes before fillMaxWidth in the chain, but the click area still spans the full
    // width, because fillMaxWidth sizes the row that clickable wraps.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        // An empty clientInitials string hides the avatar and its 16dp padding, so the text column
        // starts at the row edge.
        AnimatedVisibility(
            visible = clientInitials.isNotEmpty()
        ) {
            AvatarImage(
                modifier = Modifier.padding(16.dp),
                initials = clientInitials
            )
        }
        // In this branch clientName, clientIIN and isVerified are ignored.
        if (isNonBeeline) {
            // weight(1f) lets the column take the width left after the avatar, so the centered
            // label sits in the remaining space rather than in the whole row.
            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // background is applied before padding, so the secondary-colored rounded shape
                // extends 4dp around the text.
                Text(
                    modifier = Modifier
                        .background(InitiumTheme.colors.backgroundColors.secondary, InitiumTheme.shapes.medium)
                        .padding(4.dp),
                    text = localizationManager.getString("settings.title.non-beeline-number"),
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.overline
                )
            }
        } else {
            // The column is vertically centered, though its height comes from its content plus the
            // 16dp vertical padding.
            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = clientName,
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.body1
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = clientIIN,
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.body1Medium
                )
                Spacer(Modifier.height(8.dp))

                // A null value animates the chip out, and any non-null value animates it in.
                AnimatedVisibility(visible = isVerified != null) {
                    // Converts the nullable flag to a plain Boolean. Inside the visible block it
                    // is non-null, so true shows verified and false shows not verified.
                    profileVerificationStatus(isVerified == true)
                }
            }
        }
    }
}

/**
 * A tappable card with a warning icon, a bold title over a subtitle, and a trailing arrow.
 */
@Composable
private fun NotificationBlock(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val contentPadding = 16
    // The modifier order makes a card: the first padding is an outer 16dp margin, clip and
    // background then draw the rounded secondary surface, clickable sits inside the clip, and the
    // second padding spaces the content 16dp from the card edge.
    Row(
        modifier = modifier
            .padding(contentPadding.dp)
            .fillMaxWidth()
            .clip(InitiumTheme.shapes.medium)
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .clickable(onClick = onClick ?: {})
            .padding(contentPadding.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons pass a null contentDescription, so accessibility services read only the two
        // texts.
        Icon(
            painter = painterResource(id = my.beeline.hub.design.R.drawable.ic_warning),
            contentDescription = null,
            tint = InitiumTheme.colors.buttonColors.negative
        )
        Spacer(Modifier.width(contentPadding.dp))
        // weight(1f) makes the text column fill the space between the icons, which keeps the arrow
        // pinned to the right edge.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.body1.copy(
                    fontWeight = FontWeight.W600
                )
            )
            Text(
                text = subtitle,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.body1Medium
            )
        }
        Icon(
            painter = painterResource(id = my.beeline.hub.R.drawable.ic_arrow_right_black_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Shows a rounded chip whose text, text color and background all follow isVerified.
 */
@Composable
fun profileVerificationStatus(
    isVerified: Boolean,
    modifier: Modifier = Modifier
) {

    // animateColorAsState eases to the new background whenever isVerified changes, instead of
    // switching at once.
    val backgroundColor by animateColorAsState(
        targetValue = if (isVerified)
            ColumnWeightModifiers.verifiedBackground
        else
            ColumnWeightModifiers.notVerifiedBackground,
        label = "backgroundColor"
    )

    // The color resource is resolved first and its value becomes the animation target, so the text
    // color moves from green to red, or back, in step with the background.
    val textColor by animateColorAsState(
        targetValue = colorResource(
            if (isVerified)
                my.beeline.hub.R.color.color_verification_green
            else
                my.beeline.hub.R.color.color_verification_red
        ),
        label = "textColor"
    )

    // The label comes from Android string resources, not from the LocalizationManager used
    // elsewhere in this file.
    val verificationStatusText = stringResource(
        if (isVerified) my.beeline.hub.R.string.verified else my.beeline.hub.R.string.not_verified
    )

    // Clipping before background gives the chip its rounded corners, and the padding then spaces
    // the text 8dp inside them.
    Row(
        modifier = modifier
            .clip(InitiumTheme.shapes.medium)
            .background(
                color = backgroundColor
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = verificationStatusText,
            color = textColor,
            style = InitiumTheme.typography.body1.copy(
                fontWeight = FontWeight.W600
            )
        )
    }
}

/**
 * Previews the chip in its verified state.
 */
@Preview
@Composable
private fun ProfileStatusPreview() {
    profileVerificationStatus(true)
}

/**
 * Previews the full header with notifications off and a Beeline client whose status is not
 * verified, so the card, avatar, name, IIN and red chip all show.
 */
@Preview
@Composable
private fun SettingsHeaderScreenPreview() {
    SettingsHeaderScreen(
        lm = EmptyLocalizationManager(),
        notificationsOn = false,
        clientInitials = "\u0422\u041a",
        clientName = "\u0422\u0435\u0441\u0442\u043e\u0432\u044b\u0439 \u043a\u043b\u0438\u0435\u043d\u0442",
        clientIIN = "12*******012",
        isVerified = false,
        isNonBeeline = false,
        onNotificationClick = {},
        onHeaderClick = {}
    )
}

/**
 * Previews the non-Beeline case: the label replaces the name, IIN and chip, while the card and the
 * avatar from the initials still show.
 */
@Preview
@Composable
private fun AgnosticSettingsHeaderScreenPreview() {
    SettingsHeaderScreen(
        lm = EmptyLocalizationManager(),
        notificationsOn = false,
        clientInitials = "\u0422\u041a",
        clientName = "",
        clientIIN = "",
        isVerified = false,
        isNonBeeline = true,
        onNotificationClick = {},
        onHeaderClick = {}
    )
}
