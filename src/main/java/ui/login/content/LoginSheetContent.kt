package ui.login.content

import agnostic.AgnosticAction
import agnostic.JoinBeelineContent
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
    JoinBeelineContent(
        actions = state.joinBeelineActions,
        modifier = Modifier.fillMaxWidth(),
        title = state.joinBeelineTitle,
        onActionClick = remember(onJoinBeelineClick, checked) {
            AgreementClickAdapter(
                callback = onJoinBeelineClick,
                checked = checked,
            )
        }
    )
}
