/*
 * Lays out a prompt asking whether the user already has a new SIM card: a centered title with a
 * close control, an illustration, and two full-width buttons stacked below. It keeps no state, and
 * every tap is forwarded to one of three caller-supplied callbacks, so what happens next is
 * decided by the caller. A preview shows it anchored to the bottom of a full-size box.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.illustrations.SimReplacementIllustration

/**
 * The modifier reaches only the outer column, while inner paddings and sizes stay fixed.
 */
@Composable
fun ChangeSimBS(
    onSimHave: () -> Unit,
    onSimDelivery: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(top = 12.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and close button share one full-width box, so the button overlays the end edge
        // while the title stays centered across the full width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            //Header
            Text(
                text = "У вас есть новая\nSIM-карта?",
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4,
            )

            // A 56 by 48 dp tap target at the end edge, and taps go straight to onClose.
            InitiumIconButton(
                modifier = Modifier
                    .size(width = 56.dp, height = 48.dp)
                    .align(Alignment.CenterEnd),
                onClick = onClose,
            ) {
            }
        }

        // No content description is given, so accessibility services treat the image as
        // decorative.
        Image(
            modifier = Modifier.width(320.dp),
            painter = SimReplacementIllustration.getSimReplacement(currentComposer),
            contentDescription = null,
        )

        InitiumStandardButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = "Да, у меня есть новая SIM".uppercase(),
            onClick = onSimHave
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Only the secondary colors set this button apart from the first one.
        InitiumStandardButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = "Нет, нужна доставка SIM".uppercase(),
            onClick = onSimDelivery,
            colors = InitiumButtonDefaults.Colors.secondary(),
        )
    }
}

@Preview
@Composable
private fun PreviewChangeSimBS() {
    // Bottom-center alignment shows the component as it would sit at the foot of a screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        ChangeSimBS(
            onSimHave = {},
            onSimDelivery = {},
            onClose = {},
        )
    }
}
