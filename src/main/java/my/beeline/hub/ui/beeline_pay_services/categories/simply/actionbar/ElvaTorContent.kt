/*
 * Renders the action bar from one state snapshot and forwards taps through onClick.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.widgets.ActionBarContentBody
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.widgets.ActionBarContentBodyShimmer

@Composable
fun ElvaTorContent(
    state: ElvaTorComponent.State,
    onClick: (String) -> Unit,
) {
    // Loading is checked before fail, so a reload always shows the shimmer. A failed load draws
    // nothing at all, not even an error message.
    when {
        state.isLoading -> ActionBarContentBodyShimmer()
        state.fail -> {}
        else -> ActionBarContentBody(state.quickButtons, state.quickButtonsEnabled, onClick)
    }
}
