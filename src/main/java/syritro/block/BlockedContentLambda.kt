/*
 * Renders the block status and routes its tap by block type: a balance block hands the tap to the
 * caller's onClick, and a voluntary block opens the shared bottom sheet.
 */
package syritro.block

import my.beeline.android.syritro.features.block.model.SyriTroBlockType as AccountEvent
import androidx.compose.runtime.Composable
import bottomsheet.SheetStateHolder
import syritro.ui.BlockStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.Translator

@Composable
internal fun BlockedContent(
    state: AccountEvent,
    scope: CoroutineScope,
    holder: SheetStateHolder,
    onClick: () -> Unit,
    translator: Translator
) {
    BlockStatus(
        onClick = {
            when (state) {
                is AccountEvent.Balance -> onClick()
                is AccountEvent.Voluntary -> {
                    // Showing the sheet suspends, so it is launched in the caller's scope rather
                    // than run inside the click callback.
                    scope.launch {
                        holder.sheetState.show()
                    }
                }
            }
        },
        state = state,
        translator = translator
    )
}
