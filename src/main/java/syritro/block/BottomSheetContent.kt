/*
 * Fills the bottom sheet that opens for a voluntary block with the unblock prompt, whose deny and
 * confirm buttons both hide the sheet through the shared holder.
 */
package syritro.block

import my.beeline.android.syritro.features.block.model.SyriTroBlockType
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bottomsheet.SheetStateHolder
import syritro.ui.SyriTroVoluntaryUnblockBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.Translator

// Sheet body: the unblock sheet for a voluntary block, an empty placeholder otherwise.
@Composable
internal fun BottomSheetContent(
    state: SyriTroBlockType,
    account: String,
    translator: Translator,
    scope: CoroutineScope,
    holder: SheetStateHolder,
    onDismiss: () -> Unit
) {
    when (state) {
        is SyriTroBlockType.Voluntary -> SyriTroVoluntaryUnblockBottomSheet(
            account = account,
            lm = translator,
            onDenyClick = {
                scope.launch {
                    // Hiding is launched but not awaited, so onDismiss below runs before the sheet
                    // has finished closing.
                    holder.sheetState.hide()
                }
                onDismiss()
            },
            onConfirmClick = {
                scope.launch {
                    // Confirm only hides the sheet and calls no callback, so nothing else happens
                    // from this button here.
                    holder.sheetState.hide()
                }
            }
        )
        is SyriTroBlockType.Balance -> Spacer(modifier = Modifier.size(1.dp))
    }
}
