/*
 * Builds the exchange screen's top bar with a title, a back button and an info action, and draws a
 * divider under it. Both buttons only forward their clicks to the caller's callbacks.
 */
package balance.exchange.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.icons.ArrowBack
import my.beeline.hub.designsystem.icons.Info
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import ui.divider.Divider

@Composable
fun ExchangeToolbar(
    modifier: Modifier,
    text: String,
    onNavigateBack: () -> Unit,
    onInfoClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InitiumTopAppBar(
            title = { Text(text = text) },
            navigationIcon = {
                InitiumIconButton(
                    onClick = onNavigateBack,
                    content = { Icon(imageVector = InitiumIcons.ArrowBack, contentDescription = null) }
                )
            },
            actions = {
                InitiumIconButton(
                    onClick = onInfoClick,
                    content = { Icon(imageVector = InitiumIcons.Info, contentDescription = null) }
                )
            }
        )

        // Column stacks its children top to bottom with no spacing, so the divider sits directly
        // under the app bar.
        Divider()
    }
}
