/*
 * Builds the showcase content. It creates a pull-refresh modifier over the scaffold padding,
 * renders the header, and starts the effects and observers tied to the screen.
 */
package app.showcase.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.lambdas.BottomSheetSlot
import app.ui.common.ColorSeed
import app.ui.common.PullRefreshUi
import app.ui.handlers.DispatchingCallback
import app.showcase.model.ShowcaseCategories
import f0.C0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import Q1.f_2
import showcase.DefaultShowcaseComponent
import bottomsheet.h_2

@Composable
fun ShowcaseContentSlot(paddingValues: PaddingValues, modifier: ColorSeed, density: Density, component: DefaultShowcaseComponent, categories: ShowcaseCategories, state: h_2, listState: C0_2, snackbarController: BottomSheetSlot, anchorState: MutableState<f_2>, pinnedState: MutableState<f_2>, visibleState: MutableState<Boolean>) {
        val padding = Modifier.padding(paddingValues)
        val refreshModifier = PullRefreshUi.pullRefresh(padding, modifier)
        // The callback is keyed only on density. Changes to anchorState or pinnedState reach it
        // through the same state holders, without creating a new callback.
        val callback = remember(density) { DispatchingCallback(density, anchorState, 1, pinnedState) }
        ShowcaseHeaderContent(component, categories, callback, refreshModifier, null)
        // With the Unit key, this runs once and is cancelled only when the content leaves
        // composition.
        LaunchedEffect(Unit) { ShowcaseSheetCoroutine(state, visibleState) }
        // With the sheet state as the key, the effect is cancelled and restarted each time that
        // value changes, so ScrollUpTracker runs once per change.
        LaunchedEffect(state.b.c()) { ScrollUpTracker(state, component, listState) }
        showcaseLifecycleObserver(component)
        showcaseScrollObserver(component, listState)
        showcaseSnackbarObserver(component, snackbarController)
}
