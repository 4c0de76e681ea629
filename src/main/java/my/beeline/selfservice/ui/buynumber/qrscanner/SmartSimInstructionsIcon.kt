package my.beeline.selfservice.ui.buynumber.qrscanner

import androidx.compose.runtime.Composable
import icon.BaseIcon
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon

@Composable
internal fun SmartSimInstructionsIcon() {
    // The first argument is null, which leaves the icon without an accessibility label.
    BaseIcon(null, icon = ArrowDefaultLeftOutlinedIcon)
}
