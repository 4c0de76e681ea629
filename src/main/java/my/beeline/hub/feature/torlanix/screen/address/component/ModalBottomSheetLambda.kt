/*
 * Holds a composable that shows a full-size modal bottom sheet with a theme background.
 * AddressSheetContentLambda fills the sheet and an empty box sits behind it.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal object ModalBottomSheetLambda {

    /**
     * rememberModalBottomSheetState keeps the sheet state across recompositions. The sheet starts
     * Expanded, and with skipHalfExpanded it moves between expanded and hidden with no half-open
     * stop. RoundedCornerShape(12.dp, 12.dp) rounds only the top corners.
     */
    val Instance: @Composable () -> Unit = {
        ModalBottomSheetLayout(
            sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                skipHalfExpanded = true,
            ),
            modifier = Modifier.fillMaxSize(),
            sheetShape = RoundedCornerShape(12.dp, 12.dp),
            sheetBackgroundColor = InitiumTheme.colors.backgroundColors.primary,
            sheetContent = AddressSheetContentLambda.Instance,
            content = EmptyBoxLambda.Instance,
        )
    }
}
