/*
 * Draws the sheet body as a stateless column: a drag handle, a title, a description and two
 * stacked full-width buttons, all on the theme's primary background with only the top corners
 * rounded. Texts and click callbacks come from the caller, so the same layout serves the live
 * sheet and the preview with fixed strings.
 */
package my.beeline.hub.ui.dashboard.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun Content(
    onCheckClick: () -> Unit,
    onCancelClick: () -> Unit,
    texts: SheetTexts,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: clipping before background keeps the fill inside the rounded shape,
    // and padding after background leaves the padded margin colored too.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(Modifier.size(40.dp, 4.dp).clip(InitiumTheme.shapes.extraSmall).background(InitiumTheme.colors.borderColors.default))
        Spacer(modifier = Modifier.height(16.dp))
        // fillMaxWidth makes the text span the row, so it lines up at the start edge instead of
        // being centered by the parent column.
        Text(
            text = texts.title,
            style = InitiumTheme.typography.h4,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = texts.description,
            style = InitiumTheme.typography.body1.copy(color = InitiumTheme.colors.textColors.secondary),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
        // spacedBy inserts 8dp only between the two buttons, not before or after them.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            InitiumStandardButton(
                text = texts.checkButton,
                onClick = onCheckClick,
                modifier = Modifier.fillMaxWidth()
            )
            // Secondary colors set the cancel action apart from the check action above it.
            InitiumStandardButton(
                text = texts.cancelButton,
                onClick = onCancelClick,
                modifier = Modifier.fillMaxWidth(),
                colors = InitiumButtonDefaults.Colors.secondary()
            )
        }
        // With the column's 8dp vertical padding this leaves 16 + 8 = 24dp below the cancel
        // button.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
private fun ContentPreveiw() {
    InitiumTheme() {
        Content(
            onCheckClick = {},
            onCancelClick = {},
            texts = SheetTexts(
                title = "Title",
                description = "Description",
                checkButton = "Check",
                cancelButton = "Cancel"
            )
        )
    }
}
