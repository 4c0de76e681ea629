/*
 * Holds one shared composable lambda that stacks a standard text button for each of four sizes in
 * a column, all with the same label and a no-op click.
 */
package my.beeline.hub.designsystem.component.buttons.standard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsStandardTextButton {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            val sizes = listOf(
                InitiumButtonDefaults.Size.Small,
                InitiumButtonDefaults.Size.Medium,
                InitiumButtonDefaults.Size.Large,
                InitiumButtonDefaults.Size.ExtraLarge,
            )
            // Sizes run in list order, so four buttons appear from Small to ExtraLarge, each 10 dp
            // apart.
            for (size in sizes) {
                InitiumStandardTextButton(
                    text = "Button Label",
                    onClick = {},
                    size = size,
                )
            }
        }
    }
}
