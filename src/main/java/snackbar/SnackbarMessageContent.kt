/*
 * Lays out a snackbar body as a full-width row: an optional leading composable, then a column
 * holding an optional title and an optional message. Each of the three inputs is skipped when
 * null, so with all three null only the empty row and padded column are emitted.
 */
package snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.dimens.Dimens
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme

internal class SnackbarMessageContent(
    private val content: (@Composable () -> Unit)?,
    private val title: String?,
    private val message: String?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        ) {
            // The leading slot takes its natural width first, before the weighted column claims
            // the rest of the row.
            content?.invoke()

            // Weight 1f gives the text column all remaining width, and vertical Dimens.padding
            // keeps space above and below the text.
            Column(
                Modifier
                    .weight(1f)
                    .padding(vertical = Dimens.padding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title and message share one color and differ only in typography; when both are
                // present the title sits above the message.
                title?.let {
                    Text(
                        it,
                        color = AppTheme.colors.text.snackbar.primary,
                        style = AppTheme.typography.title,
                    )
                }

                message?.let {
                    Text(
                        it,
                        color = AppTheme.colors.text.snackbar.primary,
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
    }
}
