/*
 * Renders the content state's join actions and sheet title, forwarding each chosen action along
 * with the current visibility.
 */
package agnostic

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import agnostic2.AgnosticState
import agnostic2.DefaultAgnosticComponent

@Composable
internal fun AgnosticSheetContent(
    component: DefaultAgnosticComponent,
    isVisible: Boolean,
    state: MutableState<AgnosticState>
) {
    // Both values come from casting state.value to Content, which throws for other states, and the
    // remembered handler is rebuilt when component or isVisible changes.
    JoinActionsContent(
        dataList = (state.value as AgnosticState.Content).joinActions,
        modifier = Modifier.fillMaxWidth(),
        title = (state.value as AgnosticState.Content).sheetTitle,
        onAction = remember(component, isVisible) {
            { action: AgnosticAction -> component.onAction(action, isVisible) }
        },
    )
}
