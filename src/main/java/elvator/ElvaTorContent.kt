/*
 * Draws the action bar from state: a shimmer while loading, the action buttons once loaded, and
 * nothing when loading ended in an error.
 */
package elvator

import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.widgets.ActionBarContentBodyShimmer
import Sy.ActionButtons
import androidx.compose.runtime.Composable

@Composable
internal fun ElvaTorContent(
    state: SimplyStateHolder.State,
    onClick: (String, String) -> Unit
) {
    if (state.isLoading) {
        ActionBarContentBodyShimmer()
    } else if (!state.isError) {
        ActionButtons(state.actions, state.hasNotification, onClick)
    }
}
