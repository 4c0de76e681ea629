package my.beeline.hub.designsystem.component.bottomsheet

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Contains the default values for a bottom sheet. */
object InitiumBottomSheetDefaults {

    /** Default elevation of a bottom sheet. */
    val elevation: Dp = 8.dp
}
