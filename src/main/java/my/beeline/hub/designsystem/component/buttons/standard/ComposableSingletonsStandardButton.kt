/*
 * Holds one shared composable lambda that stacks standard buttons in a column, one per palette and
 * size pairing, all with the same label and icon.
 */
package my.beeline.hub.designsystem.component.buttons.standard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.Stub

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsStandardButton {
    /**
     * As a JVM field the lambda is created once with the object and read without a getter.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            val colors = listOf(
                InitiumButtonDefaults.Colors.primary(),
                InitiumButtonDefaults.Colors.secondary(),
            )
            val sizes = listOf(
                InitiumButtonDefaults.Size.Small,
                InitiumButtonDefaults.Size.Medium,
                InitiumButtonDefaults.Size.Large,
                InitiumButtonDefaults.Size.ExtraLarge,
            )
            // Palette is the outer loop, so two palettes by four sizes give eight buttons: the
            // four primary sizes first, then the four secondary, 10 dp apart.
            for (color in colors) {
                for (size in sizes) {
                    InitiumStandardButton(
                        text = "Button Label",
                        onClick = {},
                        size = size,
                        vector = InitiumIcons.Stub,
                        colors = color,
                    )
                }
            }
        }
    }
}
