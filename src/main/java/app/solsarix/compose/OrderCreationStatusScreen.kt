/*
 * Renders the order creation status from the component's state. OrderCreationStatusScreen collects
 * that state and picks the success layout when orderId is present, or the error layout when it is
 * null. Both layouts use the same centered, padded column with weighted spacers. Their buttons
 * call the component's onCompleted, onRetry or onClose directly, and those emit outputs to the
 * parent.
 */
package app.solsarix.compose

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.designsystem.inlinemessage.InlineMessageType
import app.designsystem.inlinemessage.InlineMessage
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

@Composable
fun OrderCreationStatusScreen(
    component: DefaultOrderCreationStatusComponent,
    modifier: Modifier,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates made in the background show up once the screen is visible again.
    val state by component.state.collectAsStateWithLifecycle()
    // Binding orderId in the when subject smart-casts it to non-null in the else branch, which the
    // success layout needs for its String parameter.
    when (val orderId = state.orderId) {
        null -> {
            // with(component) makes ::onRetry and ::onClose bound references to this component's
            // handlers.
            with(component) {
                OrderCreationStatusErrorContent(
                    localization = state.localization,
                    onRetry = ::onRetry,
                    onClose = ::onClose,
                    modifier = modifier,
                )
            }
        }
        else -> {
            with(component) {
                OrderCreationStatusSuccessContent(
                    localization = state.localization,
                    orderId = orderId,
                    onCompleted = ::onCompleted,
                    modifier = modifier,
                )
            }
        }
    }
}

@Composable
fun OrderCreationStatusSuccessContent(
    localization: OrderCreationStatusComponent.State.Localization,
    orderId: String,
    onCompleted: () -> Unit,
    modifier: Modifier,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        // This weighted spacer and the one above the button split the free height equally. The
        // icon, texts and message end up centered, and the button is pushed to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_hub_rounded_complete),
            contentDescription = null,
        )
        Text(
            text = localization.title,
            style = AppTheme.typography.bodyBold,
            modifier = Modifier.padding(top = 16.dp),
        )
        // The id is joined between the two subtitle parts with no separator, so any spacing must
        // come from the localized strings. For example, "Order " + "42" + " created" reads "Order
        // 42 created".
        Text(
            text = localization.subtitle1 + orderId + localization.subtitle2,
            style = AppTheme.typography.body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp),
        )

        InlineMessage(
            type = InlineMessageType.InformativeType,
            modifier = Modifier.padding(top = 16.dp),
            title = localization.inlineMessageTitle,
            message = localization.inlineMessageDescription,
            dismissible = false,
        )

        Spacer(modifier = Modifier.weight(1f))

        InitiumStandardButton(
            text = localization.buttonText,
            onClick = onCompleted,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun OrderCreationStatusErrorContent(
    localization: OrderCreationStatusComponent.State.Localization,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The core resources' warning icon (app.core.resources.R shares the app's R ids).
        Image(
            painter = painterResource(R.drawable.ic_rounded_warning_filled),
            contentDescription = null,
        )
        Text(
            text = localization.title,
            style = AppTheme.typography.bodyBold,
            modifier = Modifier.padding(top = 16.dp),
        )
        // Unlike the success subtitle, this text contains no order id and keeps the default text
        // alignment.
        Text(
            text = localization.subtitle1,
            style = AppTheme.typography.body2,
            modifier = Modifier.padding(top = 16.dp),
        )
        Spacer(modifier = Modifier.weight(1f))
        // buttonText labels the retry action here but the completion button in the success layout,
        // so the same field means something different in each layout.
        InitiumStandardButton(
            text = localization.buttonText,
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
        )
        // Secondary colors and an 8.dp top gap set this close button apart from retry directly
        // above it.
        InitiumStandardButton(
            text = localization.closeButtonText,
            onClick = onClose,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            colors = InitiumButtonDefaults.Colors.secondary(),
        )
    }
}
