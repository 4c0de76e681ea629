/*
 * Builds the top of a login screen from a LoginView.State snapshot and a set of callbacks. It
 * shows an illustration, a title, a primary entry button, two side-by-side shortcut tiles and an
 * agreement block. It reads texts and checkbox flags from the state and reports every user action
 * through the constructor lambdas. It keeps no state of its own, so the caller must rebuild it
 * with a new state before a checkbox change becomes visible.
 */
package ui.login.content

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mobileid.login.LoginView
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.text.Text
import app.theme.AppTheme

class LoginHeaderContent(
    private val state: LoginView.State,
    private val onEnterClick: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
    private val onSmartphoneClick: () -> Unit,
    private val onRouterClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_illustration_login),
                contentDescription = null,
                modifier = Modifier.size(176.dp),
            )

            val texts = state.localizationText

            Text(
                modifier = Modifier,
                text = texts.accountLogin,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
            )

            // The entry button stays disabled until the first agreement is checked, and UI tests
            // use the test tag to find it.
            InitiumStandardButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("enterButton"),
                text = texts.mobileNumberLogin,
                enabled = state.isFirstAgreementChecked,
                onClick = onEnterClick,
            )

            // IntrinsicSize.Max height gives both tiles the height of the taller one, and weight
            // 1f on each Box splits the width evenly.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Box(Modifier.weight(1f).clickable(onClick = onSmartphoneClick)) {
                    // The tile object is created and invoked in one expression, and the trailing
                    // () is the call that actually emits its UI.
                    BigTitleIconButtonContent(texts.joinMyBeeline, painterResource(R.drawable.ic_mobile_24))()
                }
                // This click handler wraps onRouterClick in a lambda, unlike the first tile, but
                // the effect is the same call.
                Box(Modifier.weight(1f).clickable(onClick = { onRouterClick() })) {
                    BigTitleIconButtonContent(texts.joinMyBeelineFttb, painterResource(R.drawable.ic_router_24))()
                }
            }

            // Checkbox changes go straight back to the caller.
            AdditionalAgreementContent(
                text = texts.startScreenText,
                firstCheckboxVal = state.isFirstAgreementChecked,
                secondCheckboxVal = state.isSecondAgreementChecked,
                onFirstCheckboxClick = onCheckedChange,
                onSecondCheckboxClick = onDismiss,
            )
        }
    }
}
