/*
 * Lays out the agreement error view as a scrolling, centred column inside an outer column that
 * takes the caller's modifier. Title, subtitle and both button labels are read from state, and the
 * one button's label and action are picked from the same state.isFlowSuccess flag.
 */
package agreement.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.illustrations.FatalErrorIllustration
import app.designsystem.text.Text
import app.theme.AppTheme
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import partners.agreement.PartnersAgreementContract

/**
 * Error view of the agreement sheet: title, description, illustration and one button. After a
 * finished flow the button closes the sheet, otherwise it reloads the agreement.
 */
@Composable
fun ServiceAgreementErrorContent(
    state: PartnersAgreementContract.State,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // Scroll comes before background and padding, so the background is drawn behind the padded
        // content and moves with it, and a short screen can still scroll down to the button.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(InitiumTheme.colors.backgroundColors.primary)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                text = state.agreementErrorTitle,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                text = state.agreementErrorSubtitle,
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            // With contentDescription set to null, accessibility services treat the illustration
            // as decorative.
            Image(
                FatalErrorIllustration.getFatalError(currentComposer),
                contentDescription = null,
                modifier = Modifier.padding(top = 24.dp).size(200.dp),
            )
            // Label and action read the same flag in the same composition, so a label is never
            // paired with the other action; while the flow is finished, onRefreshClick is not
            // reachable from this view.
            InitiumStandardButton(
                text = if (state.isFlowSuccess) state.agreementErrorButtonClose else state.agreementErrorButtonRefresh,
                onClick = if (state.isFlowSuccess) onDismissClick else onRefreshClick,
                modifier = Modifier.fillMaxWidth().padding(top = 34.dp, bottom = 22.dp),
                size = InitiumButtonDefaults.Size.Medium,
            )
        }
    }
}
