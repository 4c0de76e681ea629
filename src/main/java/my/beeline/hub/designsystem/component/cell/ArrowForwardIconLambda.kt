/*
 * Shows the ArrowForward icon from InitiumIcons, labelled "ArrowForward", used as end content in
 * the cell preview.
 */
package my.beeline.hub.designsystem.component.cell

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.ArrowForward

@Composable
internal fun ArrowForwardIconLambda() {
    Icon(InitiumIcons.ArrowForward, "ArrowForward")
}
