/*
 * Draws the sheet's showcase content with a modifier built from the current padding and chained
 * with sheetScroll on the given scroll state.
 */
package app.showcase.ui2

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.showcase.model.ShowcaseCategories
import modifiers.sheetScroll
import scrolling.SheetScrollState
import sheets.SheetContentScope
import showcase.DefaultShowcaseComponent

class ShowcaseBottomSheetContent(
    val theme: SheetScrollState,
    val component: DefaultShowcaseComponent,
    val catalog: ShowcaseCategories,
    val paddingState: MutableState<Dp>
) {

    @Composable
    operator fun invoke(scope: SheetContentScope) {
        // Reading paddingState during composition means a padding change recomposes this content
        // with the new value.
        val padding = f_2.b(Modifier, paddingState.value.value, 1).sheetScroll(theme, true)
        ShowcaseSheetContent(component, catalog, padding)
    }
}
