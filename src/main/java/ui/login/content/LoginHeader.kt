package ui.login.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mobileid.login.LoginView

/**
 * The top of the login screen as `LoginContent` calls it: draws the [LoginHeaderContent] class
 * (the join actions of [onActionClick] are not drawn by it).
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
    Box(modifier) {
        LoginHeaderContent(state, onContinueClick, onFirstAgreementClick, onSecondAgreementClick, onJoinBeelineClick, onHomeInternetClick)()
    }
}
