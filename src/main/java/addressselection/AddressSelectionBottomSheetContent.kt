package addressselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import l0.p_2

fun AddressSelectionBottomSheetContent(
    controller: AddressSelectionViewModel,
    scope: CoroutineScope,
    source: ModalSheetState
): @Composable p_2.() -> Unit = {
    val chain = remember(scope, source){LaunchCoroutineAction(scope, source)}
    AddressSelectionBottomSheet.showBottomSheet(controller, chain)
}
