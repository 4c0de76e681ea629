package ui.login.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme
import mobileid.login.LoginView
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

/**
 * The top of the login screen (the layout of the `LoginHeaderContent` class, on this version's
 * state): the title, the enter button that opens the sign-in page (only with the offer agreed),
 * the two join entries and the two agreement checkboxes.
 */
@Composable
fun LoginHeaderContent(
    state: LoginView.State,
    onContinueClick: () -> Unit,
    onJoinBeelineClick: () -> Unit,
    onHomeInternetClick: () -> Unit,
    onActionClick: (Int) -> Unit,
    onFirstAgreementClick: (Boolean) -> Unit,
    onSecondAgreementClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val texts = state.localizationText
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_illustration_login),
            contentDescription = null,
            modifier = Modifier.size(176.dp),
        )
        Text(
            text = texts.accountLogin,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title,
        )
        InitiumStandardButton(
            modifier = Modifier.fillMaxWidth().testTag("enterButton"),
            text = texts.mobileNumberLogin,
            enabled = state.isFirstAgreementChecked,
            onClick = onContinueClick,
        )
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(Modifier.weight(1f).clickable(onClick = onJoinBeelineClick)) {
                BigTitleIconButtonContent(texts.joinMyBeeline, painterResource(R.drawable.ic_mobile_24))()
            }
            Box(Modifier.weight(1f).clickable(onClick = onHomeInternetClick)) {
                BigTitleIconButtonContent(texts.joinMyBeelineFttb, painterResource(R.drawable.ic_router_24))()
            }
        }
        AdditionalAgreementContent(
            text = texts.startScreenText,
            firstCheckboxVal = state.isFirstAgreementChecked,
            secondCheckboxVal = state.isSecondAgreementChecked,
            onFirstCheckboxClick = onFirstAgreementClick,
            onSecondCheckboxClick = onSecondAgreementClick,
        )
    }
}
