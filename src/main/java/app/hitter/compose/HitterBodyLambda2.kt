package app.hitter.compose

import androidx.compose.runtime.Composable
import app.compose.lambdas.BottomSheetSlot
import app.compose.lambdas.SnackbarHost

/**
 * Snackbar host slot of the hitter screen; shows the messages of [dialogController] with the shared snackbar layout.
 */
fun HitterBodyLambda2(dialogController: BottomSheetSlot): @Composable (BottomSheetSlot) -> Unit = {
    SnackbarHost(
        hostState = dialogController,
        snackbar = HitterComposableSingletons.lambda1
    )
}
