/*
 * Draws a full-screen dialog that shows the title, body and button labels from a DialogTexts value
 * and reports button taps through callbacks. A scrim-colored Surface fills the area and carries a
 * clickable modifier with enabled = false and an empty handler, so the scrim itself runs no
 * action. An elevated, rounded card holds a column with the title, the body and a right-aligned
 * action row. Both button labels are uppercased with Locale.ROOT, so the result does not depend on
 * the device locale. The negative button is drawn only when its callback is non-null; otherwise
 * buttonNegativeText is still required in DialogTexts but is never shown.
 */
package chat.notifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.ui.surface.Surface
import java.util.Locale

/**
 * Composable that represents a dialog for deleting notifications.
 * @param dialogTexts All texts needed to display a dialog.
 * @param onPositiveButtonClick Action to execute at click of the positive button.
 * @param modifier Modifier for this composable.
 * @param onNegativeButtonClick Action to execute at click of the negative button.
 */
@Composable
internal fun DeleteNotificationsDialog(
    dialogTexts: DialogTexts,
    onPositiveButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    onNegativeButtonClick: (() -> Unit)? = null,
) {
    // Base container of the dialog
    Surface(
        modifier = modifier.fillMaxSize()
            .clickable(enabled = false, onClick = {}),
        color = scrimColor,
    ) {
        // Core of the dialog
        Box(
            modifier = Modifier.wrapContentSize()
                .padding(horizontal = 40.dp)
                .background(
                    color = AppTheme.colors.background.elevatedColor,
                    shape = AppTheme.shapes.large,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The 24dp horizontal and 20dp vertical padding here falls inside the card's
            // background. The enclosing Box applies its 40dp horizontal padding before background,
            // so that gap stays scrim-colored and keeps the card away from the sides.
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = dialogTexts.title,
                    style = AppTheme.typography.title,
                )

                // Text
                Text(
                    modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
                    text = dialogTexts.text,
                    style = AppTheme.typography.body,
                )

                // Actions
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Positive button.
                    Text(
                        modifier = Modifier
                            .clickable(
                                onClick = onPositiveButtonClick,
                            ),
                        text = dialogTexts.buttonPositiveText.uppercase(Locale.ROOT),
                        color = AppTheme.colors.label.informative,
                        style = AppTheme.typography.button,
                    )

                    // Negative button.
                    onNegativeButtonClick?.let {
                        // Because the row uses Arrangement.End and this button comes after the
                        // positive one, it sits at the far right, with the positive button to its
                        // left. Padding is applied before clickable, so the 40dp gap between the
                        // two buttons is not part of this button's tap area; only the label itself
                        // responds.
                        Text(
                            modifier = Modifier
                                .padding(start = 40.dp)
                                .clickable(
                                    onClick = onNegativeButtonClick,
                                ),
                            text = dialogTexts.buttonNegativeText.uppercase(Locale.ROOT),
                            color = AppTheme.colors.label.secondary,
                            style = AppTheme.typography.button,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Color for the scrim of the dialog.
 */
private val scrimColor = Color(0xB3000000)
