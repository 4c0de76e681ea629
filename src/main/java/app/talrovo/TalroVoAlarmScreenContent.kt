/*
 * Lays out the alarm sheet's content as a horizontally centred column. A small rounded bar sits at
 * the top, followed by the body, which receives the event, state and dismiss callback unchanged.
 * The caller's nested-scroll connection is attached to the whole column. The caller's scroll state
 * goes only to the body's modifier, so the bar is not tied to that scroll state.
 */
package app.talrovo

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.designsystem.modifier.fitHeightIfExpandedWithFixedScrollIndicator
import app.designsystem.theme.AppTheme
import app.sport.model.TalroVoEvent
import briretec.talrovo.TalroVoComponent

@Composable
fun TalroVoAlarmScreenContent(
    nestedScrollConnection: NestedScrollConnection,
    scrollState: ScrollState,
    state: TalroVoComponent.State,
    event: TalroVoEvent,
    onDismiss: () -> Unit,
) {
    // Attaching nestedScroll here passes scroll deltas from the body through the given connection
    // before and after the body consumes them.
    Column(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle of the bottom sheet
        Spacer(
            modifier = Modifier.padding(top = 8.dp)
                .clip(AppTheme.shapes.small)
                .background(color = AppTheme.colors.border.defaultColor)
                .size(width = 40.dp, height = 4.dp)
        )
        // The true flag and the scroll state are handed as they are to the design-system modifier,
        // which sizes the body.
        TalroVoAlarmDialogContentBody(
            event = event,
            onDismiss = onDismiss,
            state = state,
            modifier = Modifier.fitHeightIfExpandedWithFixedScrollIndicator(scrollState, true),
        )
    }
}
