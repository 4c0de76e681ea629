/*
 * Lays out a problem screen as a full-size column with a top divider, a weighted middle area and
 * an optional full-width action button at the bottom. The middle area holds an icon, a title, an
 * optional subtitle and an optional composable slot placed after a fixed spacer. The caller
 * supplies all text and the click handler, and a null or empty subtitle or action label drops that
 * element.
 */
package ui.screen.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.text.Text
import app.theme.AppTheme
import ui.divider.Divider
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import spacer.SpacerComponent

/**
 * Composable function to display the content of a problem
 */
@Composable
public fun ProblemContent(
    iconRes: Int,
    title: String,
    subtitle: String?,
    actionLabel: String?,
    onActionButtonClick: () -> Unit,
    onDismiss: (@Composable () -> Unit)?,
) {
    // Fills the available height; SpaceBetween keeps the action button at the bottom when content
    // is short.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Divider(thickness = 1.dp, color = AppTheme.colors.border.default)
        // weight(1f, true) makes this block take all the height left after the divider and the
        // button, which pushes the button to the bottom edge.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp).weight(1f, true)) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "Blocked",
                modifier = Modifier.padding(bottom = 16.dp),
            )
            Text(
                text = title,
                color = AppTheme.colors.label.primary,
                fontSize = 20.sp,
                style = AppTheme.typography.title,
            )
            // Null and empty strings both count as absent, so no 8dp gap is left behind.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 8.dp),
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.body,
                )
            }
            // A spacer row followed by the optional extra content
            LazyColumn {
                // The 24dp spacer is always the first lazy item, even when no extra content
                // follows it.
                item {
                    SpacerComponent(
                        modifier = Modifier.height(24.dp)
                    )
                }
                // The onDismiss slot is invoked as composable content inside a lazy item, not as a
                // callback. When it is null, the list holds only the spacer.
                if (onDismiss != null) {
                    item {
                        onDismiss()
                    }
                }
            }
        }
        // Without a non-empty label, the button is left out entirely and onActionButtonClick is
        // never attached.
        if (!actionLabel.isNullOrEmpty()) {
            InitiumStandardButton(
                text = actionLabel,
                onClick = onActionButtonClick,
                modifier = Modifier.fillMaxWidth().height(48.dp),
            )
        }
    }
}
