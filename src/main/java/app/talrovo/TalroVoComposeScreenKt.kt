/*
 * Renders the TalroVo screen. The component's state is collected as Compose state, so each new
 * value recomposes, and TalroVoComposeScreenContent sits inside a Surface colored M_2.i, with the
 * alarm-click and snackbar callbacks passed through unchanged.
 */
package app.talrovo

import Y0.M_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import briretec.talrovo.TalroVoComponent
import app.ui.surface.Surface
import my.beeline.hub.coredata.models.showcase.ui.ClickData

@Composable
fun TalroVoComposeScreen(
    component: TalroVoComponent,
    onAlarmClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
    showRefreshSnackBar: (message: String, buttonText: String, onSnackbarClick: () -> Unit) -> Unit
) {
    val state by component.state.collectAsState()
    Surface(
        modifier = androidx.compose.foundation.layout.f_2.e(modifier, 1f), color = M_2.i,
        content = { TalroVoComposeScreenContent(component, onAlarmClick, state, showRefreshSnackBar) }
    )
}
