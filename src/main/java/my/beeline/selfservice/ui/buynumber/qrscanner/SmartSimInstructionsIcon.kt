/*
 * Draws the left-pointing outlined arrow icon with no content description, taking its painter from
 * the design-system icon set.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import designsystem.icon.Icon
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon

@Composable
internal fun SmartSimInstructionsIcon() {
    Icon(null, painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0))
}
