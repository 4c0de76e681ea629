package agreement.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.services4.Service
import app.ui.surface.Surface
import my.beeline.hub.designsystem.foundation.InitiumTheme
import partners.agreement.PartnersAgreementContract

/**
 * The agreement sheet's surface: a drag handle, then the loader, the agreement, or the error
 * content. Once the agreement is saved the sheet closes through onDismiss.
 */
@Composable
fun AgreementDialogContent(
    service: Service,
    component: PartnersAgreementContract,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    val state by component.state.collectAsState()
    // Keyed on the success flag, so it runs again each time that flag flips.
    LaunchedEffect(state?.isFlowSuccess) {
        if (state?.isFlowSuccess == true) onDismiss()
    }
    // Only the top two corners are rounded, giving a sheet-like surface that is flat at the bottom.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = InitiumTheme.colors.backgroundColors.primary,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                Modifier
                    .padding(top = 8.dp)
                    .size(width = 32.dp, height = 4.dp)
                    .background(InitiumTheme.colors.textColors.secondary, InitiumTheme.shapes.small)
            )
            val current = state ?: return@Column
            when {
                // Loading takes precedence: the loader shows even if an agreement is already present.
                current.isLoading -> Box(Modifier.fillMaxWidth().padding(32.dp), Alignment.Center) {
                    CircularProgressIndicator()
                }
                // A finished flow or a missing agreement both fall to the error content.
                current.serviceAgreement != null && !current.isFlowSuccess -> ServiceAgreementContent(
                    current,
                    { component.sendAgreement(service) },
                    { component.openTermsConditions(service) },
                )
                else -> ServiceAgreementErrorContent(
                    current,
                    { component.loadAgreement() },
                    onDismissClick = onDismiss,
                )
            }
        }
    }
}
