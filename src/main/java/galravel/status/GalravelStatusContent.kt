/*
 * Draws a full-screen status page from an optional notification: an illustration, an optional
 * title and body, and action buttons. The error flag picks the illustration, its size (192 dp for
 * an error, 232 dp otherwise) and which buttons appear. A null notification counts as not an
 * error, so it shows the pending illustration with no text and one button. Labels and click
 * handlers come from the caller, so the notification decides only what is shown, not what the
 * buttons do.
 */
package galravel.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.illustrations.FatalErrorIllustration
import app.designsystem.illustrations.PendingIllustration
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.formatting.TextFormatter
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import consumption.ConsumptionContract
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults

/**
 * Both text parameters are used only as button labels. The notification supplies the title and
 * body.
 */
@Composable
fun DorleRenStatusContent(
    notification: ConsumptionContract.NotificationData?,
    refreshText: String,
    navigateToMainText: String,
    onRefreshClick: () -> Unit,
    navigateToMainClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null notification and one whose isError is false are treated the same, as the non-error
    // state.
    val isError = notification?.isError ?: false
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface.on.defaultColor.lvl1, RectangleShape),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the texts each have weight 1, so they split the leftover
        // height equally. That keeps the illustration and texts vertically centred in the space
        // above the buttons.
        Spacer(modifier = Modifier.weight(1f))
        // The caller's modifier applies only to the column, so anything the caller sets (such as
        // size or padding) does not reach the icon, texts and buttons.
        Icon(
            painter = if (isError) FatalErrorIllustration.getFatalError(currentComposer) else PendingIllustration.getPending(currentComposer),
            contentDescription = null,
            modifier = Modifier
                .size(if (isError) 192.dp else 232.dp)
        )
        // The title and body are each drawn only when present. A notification with neither leaves
        // the illustration alone between the two spacers.
        notification?.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        start = 32.dp,
                        end = 32.dp,
                        bottom = 0.dp
                    ),
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
        }
        // The body is run through TextFormatter and passed on as a String. Its top padding is 8
        // dp, against 16 dp for the title, so it sits closer to the title than the title does to
        // the illustration.
        notification?.text?.let { text ->
            Text(
                text = TextFormatter.format(63, text).toString(),
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        start = 32.dp,
                        end = 32.dp,
                        bottom = 0.dp
                    ),
                color = AppTheme.colors.label.paragraph,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // In the error case two buttons are stacked: refresh first, then navigate-to-main in
        // secondary colors. The first button has no bottom padding, so the gap between them is
        // just the second button's 8 dp top. Only the last button has the 16 dp bottom inset.
        if (isError) {
            InitiumStandardButton(
                text = refreshText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                onClick = onRefreshClick,
            )
            InitiumStandardButton(
                text = navigateToMainText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                onClick = navigateToMainClick,
                colors = InitiumButtonDefaults.Colors.secondary()
            )
        } else {
            // Without an error only the navigate-to-main button appears, in the large size with 16
            // dp padding on every side. refreshText and onRefreshClick are not used in this
            // branch.
            InitiumStandardButton(
                text = navigateToMainText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = navigateToMainClick,
                size = InitiumButtonDefaults.Size.Large
            )
        }
    }
}
