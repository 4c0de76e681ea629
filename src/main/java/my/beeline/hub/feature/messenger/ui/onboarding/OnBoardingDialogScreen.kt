package my.beeline.hub.feature.messenger.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

/**
 * Localization keys of the messenger onboarding sheet. Written from its callers
 * (`MessengerOnBoardingDialog` and its preview), which name only this data, a close action and the
 * localization.
 */
data class OnBoardingDialogData(
    val titleKey: String,
    val textKey: String,
    val buttonKey: String,
) {
    companion object {
        val sample = OnBoardingDialogData(
            titleKey = "messenger.onboarding.title",
            textKey = "messenger.onboarding.text",
            buttonKey = "messenger.onboarding.button",
        )
    }
}

/**
 * The onboarding sheet shown on the first visit to the messenger: a title, a text and, when a close
 * action is given, a button that runs it.
 */
@Composable
fun OnBoardingDialogScreen(
    data: OnBoardingDialogData,
    onClose: (() -> Unit)?,
    localizationManager: LocalizationManager,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = localizationManager.getString(data.titleKey),
            style = InitiumTheme.typography.h4.copy(fontWeight = FontWeight.Medium),
            textAlign = TextAlign.Center,
        )
        Text(
            text = localizationManager.getString(data.textKey),
            style = InitiumTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
        if (onClose != null) {
            InitiumStandardButton(
                text = localizationManager.getString(data.buttonKey),
                onClick = onClose,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
