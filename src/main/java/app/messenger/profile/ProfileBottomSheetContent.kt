/*
 * Chooses the bottom-sheet body for a profile: an unblock sheet when the profile is blocked,
 * otherwise a block sheet. Both build their confirm callback from the same scope and sheet
 * controller and use 16 dp padding.
 */
package app.messenger.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.messenger.profile2.State2
import app.popup.ModalSheetState
import identification.start.DeferredAction
import kotlinx.coroutines.CoroutineScope

class ProfileBottomSheetContent(
    private val profile: State2,
    private val onBack: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetController: ModalSheetState,
    private val onClose: () -> Unit,
) {
    /**
     * Declared on ColumnScope, so it can only be called inside a Column content lambda.
     */
    @Composable
    fun ColumnScope.Content() {
        if (profile.isBlocked) {
            // Only one branch is composed at a time, so flipping isBlocked forgets this remembered
            // callback and a new one is built when the branch returns.
            val onUnblockRequest = remember(scope, sheetController) {
                DeferredAction(scope, 1, sheetController)
            }
            UnblockUserSheet(
                onBack = onBack,
                onContinue = onUnblockRequest,
                modifier = Modifier.padding(16.dp),
                localization = profile.unblockSheetLocalization,
            )
        } else {
            // Keyed on scope and sheetController, so recomposition reuses one launcher until
            // either changes.
            val onConfirm = remember(scope, sheetController) {
                CoroutineLauncher(scope, sheetController)
            }
            BlockUserSheet(
                onClose = onClose,
                onConfirm = onConfirm,
                modifier = Modifier.padding(16.dp),
                localization = profile.blockSheetLocalization,
            )
        }
    }
}
