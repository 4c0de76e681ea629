/*
 * Draws the login screen footer. The footer always shows the app version's name and code, and
 * shows a developer block for switching environments only when the state allows it. The selector's
 * tap is passed straight to the caller through onSelectorClick.
 */
package ui.login.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import mobileid.login.LoginView
import my.beeline.hub.design.component.VersionText
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

@Composable
fun LoginFooterContent(state: LoginView.State, onSelectorClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When isEnvironmentSelectAvailable is false, only the version text is shown.
        if (state.isEnvironmentSelectAvailable) {
            ChangeEnvironmentUrl(
                modifier = Modifier.fillMaxWidth(),
                environment = state.targetEnvironment,
                onClick = onSelectorClick
            )
        }

        // The version name and code from the state are wrapped into a VersionDescription for
        // display.
        VersionText(my.beeline.hub.design.component.VersionDescription(state.version.name, state.version.code))
    }
}

/**
 * Shows a button that calls onClick, with a label under it naming the current environment. The
 * given modifier gets full width and 16dp padding on every side, and the children are spaced 8dp
 * apart.
 */
@Composable
fun ChangeEnvironmentUrl(environment: String, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        InitiumStandardButton(
            text = "Настройки разработчика",
            onClick = onClick
        )
        // The environment string is shown exactly as passed, with no formatting or fallback for an
        // empty value.
        Text(text = "Текущая среда - $environment")
    }
}
