/*
 * Adapts the bottom sheet's content lambda to fmcConstructorBottomSheetContent, forwarding the
 * sheet state, coroutine scope, products state, view model and current composer.
 */
package app.fmc.constructor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class PricePlanSheetContent(
    private val uiState: ModalSheetState,
    private val strings: CoroutineScope,
    private val screenState: ProductsState,
    private val viewModel: FmcConstructorViewModel
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(sheet: ColumnScope, composer: Composer, changed: Int) {
        // The cast requires the sheet to be shown only once products have loaded successfully; any
        // other state throws ClassCastException.
        fmcConstructorBottomSheetContent(
            uiState = uiState,
            strings = strings,
            screenState = screenState as ProductsState.SuccessState,
            viewModel = viewModel,
            composer = composer,
        )
    }
}
