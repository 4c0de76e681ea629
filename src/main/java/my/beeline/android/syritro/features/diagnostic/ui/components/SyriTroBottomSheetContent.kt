/*
 * Draws the body of a bottom sheet: a drag handle, a title, a tappable description card and a row
 * of two buttons. The public composable builds the rounded container and then hands the card and
 * the buttons to two private composables. All three get the same LocalizationManager, so every
 * visible string is looked up by key. No state is held here, and each of the three callbacks is
 * passed through unchanged, so the caller decides what each tap does.
 */
package my.beeline.android.syritro.features.diagnostic.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import my.beeline.android.syritro.R
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
internal fun SyriTroBottomSheetContent(
    lm: LocalizationManager,
    onDescriptionClick: () -> Unit,
    onRetryDiagnosticsClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Only the two top corners get the 12dp rounding, and the background color is painted in that
    // shape, so the bottom corners stay square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = InitiumTheme.colors.backgroundColors.primary,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The 16dp horizontal padding applies to every child, so the card and the button row sit
        // 16dp in from both sheet edges. Centering places the handle and the title in the middle.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Bottom sheet drag handle
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(width = 40.dp, height = 4.dp)
                    .background(
                        color = InitiumTheme.colors.backgroundColors.secondary,
                        shape = RoundedCornerShape(50)
                    )
            )
            // The title sits 24dp below the drag handle.
            Text(
                text = lm.getString("syritro.retry.title"),
                modifier = Modifier
                    .padding(top = 24.dp),
                color = InitiumTheme.colors.textColors.primary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4
            )
            SyriTroBottomSheetDescription(
                lm = lm,
                onDescriptionClick = onDescriptionClick
            )
            SyriTroBottomSheetButtons(
                lm = lm,
                onCancelClick = onCancelClick,
                onRetryDiagnosticsClick = onRetryDiagnosticsClick
            )
        }
    }
}

@Composable
private fun SyriTroBottomSheetDescription(lm: LocalizationManager, onDescriptionClick: () -> Unit) {
    // Padding comes first in the modifier chain, so the 24dp gap above the card is neither colored
    // nor clickable. The background and the click area cover only the card itself.
    Row(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth()
            .background(
                color = InitiumTheme.colors.backgroundColors.secondary,
                shape = InitiumTheme.shapes.medium
            )
            .clickable(onClick = onDescriptionClick),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Top alignment keeps the router icon beside the first line of text when the description
        // wraps onto several lines.
        Image(
            painter = painterResource(R.drawable.ic_diagnostic_router),
            contentDescription = "icon",
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp)
                .align(Alignment.Top)
        )
        // The weight gives the text all the width left after the two icons, so a long description
        // wraps instead of pushing the arrow out of the row.
        Text(
            text = lm.getString("syritro.retry.description"),
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 12.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.subtitle1
        )
        // The arrow has no end padding, so it sits directly against the card's right edge.
        Image(
            painter = painterResource(R.drawable.ic_forward),
            contentDescription = "icon",
            modifier = Modifier
                .padding(top = 12.dp)
                .align(Alignment.Top)
        )
    }
}

@Composable
private fun SyriTroBottomSheetButtons(lm: LocalizationManager, onCancelClick: () -> Unit, onRetryDiagnosticsClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // Both buttons have weight 1f, so they split the width left after the fixed 16dp spacer.
        // For example, a 328dp row gives (328 − 16) / 2 = 156dp per button. The cancel button uses
        // the ".no" key and default colors.
        InitiumStandardButton(
            text = lm.getString("syritro.blockstatus.blocked.voluntary.confirmation.no"),
            onClick = onCancelClick,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The secondary colors make the retry button look different from the cancel button beside
        // it.
        InitiumStandardButton(
            text = lm.getString("syritro.blockstatus.blocked.voluntary.confirmation.yes"),
            onClick = onRetryDiagnosticsClick,
            modifier = Modifier.weight(1f),
            colors = InitiumButtonDefaults.Colors.secondary()
        )
    }
}

/**
 * Renders the sheet with an EmptyLocalizationManager and empty lambdas, so a tap on any element
 * does nothing.
 */
@Composable
private fun SyriTroBottomSheetContentPreview() {
    SyriTroBottomSheetContent(
        lm = EmptyLocalizationManager(),
        onDescriptionClick = {},
        onRetryDiagnosticsClick = {},
        onCancelClick = {}
    )
}
