/*
 * Renders a tappable dashboard row with an uppercased localized "profile" label above the phone
 * number and a settings icon at the end, plus a fixed-height shimmer placeholder for the same
 * slot. The click handler sits on the outer Box, so a tap anywhere on the row calls onClick. The
 * label text comes from LocalizationManager, which Koin injects unless the caller passes one. Both
 * previews wrap their composable in InitiumTheme so its colors and typography resolve.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.R
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

import org.koin.compose.koinInject

@Composable
fun ProfileButton(
    onClick: () -> Unit,
    phoneNumber: String,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject(),
) {
    // The caller's modifier comes first in the chain, so any padding it adds lies outside the
    // themed background and the clickable area.
    Box(
        modifier = modifier
            .themeModifier(InitiumTheme)
            .background(InitiumTheme.colors.ThemeBackgroundColor)
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the icon leaves free, which keeps a
            // long phone number from pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                // The "profile" key is looked up on every recomposition and then uppercased to
                // suit the overline style.
                Text(
                    text = manager.getString("profile").uppercase(),
                    style = InitiumTheme.typography.overline.copy(fontWeight = FontWeight.W500)
                )
                Text(
                    text = phoneNumber,
                    style = InitiumTheme.typography.body1Medium
                )
            }
            // A null description marks the icon as decorative, and 24 dp size plus 2 × 12 dp
            // vertical padding makes the icon 48 dp tall.
            Icon(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 2.dp, vertical = 12.dp)
                    .size(24.dp),
            )
        }
    }
}

/**
 * The 48 dp height equals the icon's 48 dp, so swapping the placeholder for the button keeps the
 * row height steady.
 */
@Composable
fun ProfileButtonShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .shimmer(),
    )
}

@Preview
@Composable
private fun PreviewProfileButton() {
    InitiumTheme {
        ProfileButton(
            onClick = {},
            phoneNumber = "+7 700 000 00 00",
        )
    }
}

@Preview
@Composable
private fun PreviewShimmerProfileButton() {
    InitiumTheme {
        ProfileButtonShimmer()
    }
}
