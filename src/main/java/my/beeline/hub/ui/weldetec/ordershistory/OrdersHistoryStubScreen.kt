/*
 * Draws a placeholder for order history: a centred wait image, then a title and subtitle fetched
 * from the localization manager by key, then a button at the bottom that calls the view model's
 * exit handler. The view model comes from Koin by default and the manager defaults to an empty
 * implementation, so the screen can be called with no arguments. Of the view model, only
 * onExitClicked is used here; no state is read.
 */
package my.beeline.hub.ui.weldetec.ordershistory

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager
import org.koin.compose.koinInject

@Composable
fun OrdersHistoryStubScreen(
    model: OrdersHistoryViewModel = koinInject(),
    manager: LocalizationManager = EmptyLocalizationManager()
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(R.drawable.ic_stub_wait),
            contentDescription = null,
            modifier = Modifier.padding(top = 64.dp, bottom = 24.dp)
        )
        Text(
            text = manager.getString("dashboard.stub.title"),
            style = InitiumTheme.typography.h4,
            textAlign = TextAlign.Center
        )
        Text(
            text = manager.getString("dashboard.stub.subtitle.orders"),
            modifier = Modifier.padding(top = 8.dp),
            style = InitiumTheme.typography.body2,
            textAlign = TextAlign.Center
        )
        // The weighted spacer takes all leftover height in the column, which pushes the button to
        // the bottom edge above the 16dp padding.
        Spacer(modifier = Modifier.weight(1f))
        InitiumButton(
            onClick = { model.onExitClicked() },
            colors = InitiumButtonDefaults.Colors.secondary()
        ) {
            // fillMaxWidth plus centred alignment keeps the label centred across the button's full
            // width.
            Text(
                text = manager.getString("to_main"),
                modifier = Modifier.fillMaxWidth(),
                style = InitiumTheme.typography.button,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Uses both defaults, so the koinInject call needs a Koin context wherever this is rendered.
 */
@Composable
private fun OrdersHistoryStubPreview() {
    OrdersHistoryStubScreen()
}
