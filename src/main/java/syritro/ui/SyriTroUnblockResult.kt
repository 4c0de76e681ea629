/*
 * Shows the success screen after a voluntary unblock: an illustration, a translated title and
 * description, and one or two full-width buttons at the bottom. SyriTroUnblockResult lays these
 * out in a column split into a message group at the top and a button group at the bottom, taking
 * every string from the Translator by key. mapResultIcon supplies the illustration. Taps are
 * handed to the caller through the two callbacks, and the continue callback gets back the same
 * result this screen was given.
 */
package syritro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.text.Text
import app.theme.AppTheme
import blockstate.BlockResult
import blockstatus.BlockStatus.ProductType
import syritro.R
import localization.Translator
import androidx.compose.ui.unit.dp

/**
 * The caller owns navigation; this composable holds only the button flag and reacts to taps only
 * by invoking onActionButtonClick or onCloseClick.
 */
@Composable
fun SyriTroUnblockResult(
    result: BlockResult.Success,
    lm: Translator,
    onActionButtonClick: (BlockResult.Success) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Remembered so the flag survives recomposition; it starts false, so the continue button stays
    // hidden until the flag is true.
    val showButton = remember { mutableStateOf(false) }
    // SpaceBetween pushes the message group to the top and the button group to the bottom of the
    // full-size column, inside a 16dp padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image's top lands 16 + 130 + 32 = 178dp below the screen's top edge, adding the
        // outer padding, this column's top padding and the image's own padding.
        Column(
            modifier = Modifier.padding(top = 130.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // image
            Image(
                painter = mapResultIcon(result),
                modifier = Modifier.padding(top = 32.dp).align(Alignment.CenterHorizontally),
                contentDescription = "Unblocked",
                alignment = Alignment.Center,
            )
            // title
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text =
                    when (result.blockType) {
                        // Because this when is used as a value, it must cover every ProductType
                        // case, so adding a product type needs a branch here and in the
                        // description below or the code will not compile.
                        ProductType.Mobile ->
                            lm.translate("syritro.blockstatus.blocked.voluntary.unblock.success.title")
                    },
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.label.primary,
            )
            // description
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text =
                    when (result.blockType) {
                        ProductType.Mobile ->
                            lm.translate("syritro.blockstatus.blocked.voluntary.unblock.success.descripton")
                    },
                textAlign = TextAlign.Center,
                color = AppTheme.colors.label.secondary,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // optional continue button
            if (showButton.value) {
                // Tapping passes the same BlockResult.Success back to the caller.
                InitiumStandardButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = lm.translate("syritro.blockstatus.blocked.voluntary.unblock.success.button.continue"),
                    onClick = { onActionButtonClick(result) },
                )
                // The spacer exists only together with the continue button, so the close button
                // has no extra gap above it when shown alone.
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The close button is shown in every case and forwards the tap to onCloseClick with no
            // arguments.
            InitiumStandardButton(
                modifier = Modifier.fillMaxWidth(),
                text = lm.translate("syritro.blockstatus.blocked.voluntary.unblock.success.button.close"),
                onClick = onCloseClick,
            )
        }
    }
}

// Illustration shown above the result title
@Composable
private fun mapResultIcon(result: BlockResult.Success): Painter =
    painterResource(R.drawable.illustration_unblocked)
