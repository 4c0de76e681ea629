/*
 * Fills the join sheet with the join actions and title from the state, and forwards the type of
 * each chosen row, together with a fixed flag, to the join callback.
 */
package ui.login.content

import agnostic.AgnosticAction
import agnostic.JoinContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import mobileid.login.LoginView

@Composable
fun ColumnScope.LoginSheetContent(
    state: LoginView.State,
    onJoinBeelineClick: (AgnosticAction, Boolean) -> Unit,
    checked: Boolean,
) {
    // Keyed on both inputs, so the adapter keeps the same identity across recompositions and is
    // rebuilt only when the callback or the flag changes.
    val onActionClick = remember(onJoinBeelineClick, checked) {
        AgreementClickAdapter(
            callback = onJoinBeelineClick,
            checked = checked,
        )
    }
    JoinContent(
        joinBeelineActions = state.joinBeelineActions,
        modifier = Modifier.fillMaxWidth(),
        joinBeelineTitle = state.joinBeelineTitle,
        // The back chevron's null action is ignored here; a chosen row passes on its type.
        onClicked = { action -> if (action != null) onActionClick(action.joinBeelineType) }
    )
}
