/*
 * Renders a notice screen from the component's state flow: the title appears both in the top bar
 * and as a centred heading under an illustration, followed by a secondary description and a bottom
 * button. A tap on the button is forwarded to the component's confirm handler. The screen
 * recomposes whenever the state flow emits a new value.
 */
package hub.balancetransfer.incorrect

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.designsystem.illustrations.EmptyPageIllustration
import app.di47.IncorrectTariffComponent
import scaffold.Scaffold
import app.designsystem.text.Text
import theme.AppTheme
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar

@Composable
internal fun IncorrectTariffContent(
    component: IncorrectTariffComponent,
    modifier: Modifier,
) {
    // Delegating with by means every read of state below sees the latest emitted value, and a
    // change triggers recomposition.
    val state by component.state.collectAsState()

    // The content lambda receives padding values, and the column applies them so that its content
    // sits clear of the top bar.
    Scaffold(
        modifier = modifier,
        topBar = { InitiumTopAppBar(title = { Text(state.topAppBarTitle) }) },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(32.dp))
            // The illustration is fetched with the current composer. A null contentDescription
            // marks it as decorative for accessibility services.
            Image(
                EmptyPageIllustration.getEmptyPage(currentComposer),
                contentDescription = null,
                modifier = Modifier
                    .padding(32.dp)
                    .width(280.dp),
            )
            // The heading reuses the top bar title rather than a separate field, so the two always
            // match.
            Text(
                text = state.topAppBarTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = AppTheme.typography.headingXL,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = state.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.bodyS,
                textAlign = TextAlign.Center,
            )
            // The weighted spacer takes all the vertical space left over, which pushes the confirm
            // button to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            InitiumButton(
                onClick = component::onConfirmClick,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                content = { Text(state.buttonText) },
            )
        }
    }
}
