/*
 * Shows the Stub icon from InitiumIcons, labelled "Stub", used as start content in the cell
 * preview.
 */
package my.beeline.hub.designsystem.component.cell

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.Stub

@Composable
internal fun StubIconLambda() {
    Icon(InitiumIcons.Stub, "Stub")
}
