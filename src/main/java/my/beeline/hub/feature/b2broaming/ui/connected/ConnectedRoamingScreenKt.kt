/*
 * Renders the connected B2B roaming service details screen from the component's state flow and
 * sends its button clicks back to component methods. The main content collects state once and
 * hands the resulting State to the top bar, so both read the same source. Inside the scaffold
 * column, flags in state decide whether three things are composed: a blocking progress dialog, the
 * disconnect confirmation alert and the full-screen status content. Product details are laid out
 * from serviceData every time, and a disconnect button appears only when it is allowed. The alert
 * and status composables take plain values and callbacks, not the component.
 */
@file:JvmName("ConnectedRoamingScreenKt")

package my.beeline.hub.feature.b2broaming.ui.connected

import my.beeline.hub.designsystem.component.alerts.InitiumAlert
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.designsystem.navbar.BackButton
import app.designsystem.navbar.InitiumTopAppBar
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.illustrations.Error400Illustration
import app.designsystem.illustrations.ErrorIllustration
import kotlinx.collections.immutable.toImmutableList
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetails
import scaffold.InitiumScaffold
import app.designsystem.text.Text
import androidx.compose.runtime.currentComposer
import theme.AppTheme

@Composable
fun B2BConnectedRoamingServiceDetailsScreenContent(
    component: DefaultB2BConnectedRoamingServiceDetailsComponent,
    modifier: Modifier
) {
    // Collection follows the lifecycle, so new states stop arriving while the screen is below the
    // started state. The State holder itself, not its current value, is passed to the top bar so
    // the title keeps reading the latest value.
    val state = component.state.collectAsStateWithLifecycle()
    InitiumScaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { ServiceDetailsTopBar(state, component) }
    ) { scaffoldPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(scaffoldPadding)) {
            // Blocking progress while a request is running
            if (state.value.isLoading) {
                // The dismiss callback does nothing, so back presses and outside taps cannot close
                // the spinner. It goes away only when a new state has isLoading false.
                Dialog(onDismissRequest = {}) {
                    CircularProgressIndicator()
                }
            }
            // Both buttons only forward to the component. The alert stays composed for as long as
            // showDisconnectAlertDialog remains true in state.
            if (state.value.showDisconnectAlertDialog) {
                DisconnectRoamingAlertDialog(
                    title = state.value.alertTitle,
                    text = state.value.alertDescription,
                    positiveButtonText = state.value.localization.disconnectText,
                    dismissButtonText = state.value.localization.cancelText,
                    onPositiveButtonClick = component::onDisconnectConfirmed,
                    onDismissButtonClick = component::onDisconnectCancelled
                )
            }
            // It is placed in the same column ahead of ProductDetails rather than replacing it.
            // Its button calls navigateToMain on the component.
            if (state.value.showStatusScreen) {
                DisconnectRoamingStatusContent(
                    status = state.value.statusScreenData,
                    onOpenMain = component::navigateToMain
                )
            }
            // Each list is null when serviceData is null, and the details content gets nulls rather than
            // empty lists.
            ProductDetails(
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                description = state.value.serviceData?.miniHeader,
                packageDetailsList = state.value.serviceData?.bundleGroups?.toImmutableList(),
                relatedFaqArticles = state.value.serviceData?.accordeons?.toImmutableList()
            )
            // A null serviceData compares unequal to true, so the remove button is hidden until a service
            // with removeAllowed arrives.
            if (state.value.serviceData?.removeAllowed == true) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    InitiumStandardButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                        text = state.value.localization.disconnectText,
                        onClick = component::onDisableClick
                    )
                }
            }
        }
    }
}

// The top bar: the service name as title and a back button.
@Composable
private fun ServiceDetailsTopBar(
    state: State<B2BConnectedRoamingServiceDetailsComponent.State>,
    component: DefaultB2BConnectedRoamingServiceDetailsComponent
) {
    // A null appBarText gives an empty title, and a long name is limited to one line.
    InitiumTopAppBar(
        title = { Text(text = state.value.appBarText ?: "", maxLines = 1) },
        navigationIcon = { BackButton(onClick = component::onBackClick) }
    )
}

@Composable
fun DisconnectRoamingAlertDialog(
    title: String?,
    text: String?,
    positiveButtonText: String,
    dismissButtonText: String,
    onPositiveButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The dismiss button is passed before the positive one. A null title or text becomes a null
    // slot rather than a Text with empty content.
    InitiumAlert(
        buttons = {
            InitiumStandardButton(text = dismissButtonText, onClick = onDismissButtonClick)
            InitiumStandardButton(text = positiveButtonText, onClick = onPositiveButtonClick)
        },
        modifier = modifier,
        title = title?.let { { Text(text = it) } },
        text = text?.let { { Text(text = it) } }
    )
}

@Composable
fun DisconnectRoamingStatusContent(
    status: B2BConnectedRoamingServiceDetailsComponent.StatusScreenData?,
    onOpenMain: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one after the texts split the free height equally. That centres the
        // image and texts vertically and pushes the optional button to the bottom.
        Spacer(Modifier.weight(1f))
        // The success image needs a non-null status without showError, so a null status takes the
        // error branch. Example: with status null, status?.id is null and does not equal the
        // roaming error id, so the generic ErrorIllustration is drawn at 192 dp.
        if (status != null && !status.showError) {
            Image(
                painter = painterResource(2131231537),
                contentDescription = null,
                modifier = Modifier.size(104.dp)
            )
        } else {
            Image(
                painter = if (status?.id == "uinotify.postpaid.roaming.error") {
                    Error400Illustration.getError400(currentComposer)
                } else {
                    ErrorIllustration.getError(currentComposer)
                },
                contentDescription = "",
                modifier = Modifier.size(192.dp)
            )
        }
        val title = status?.title
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
                style = AppTheme.typography.title,
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center
            )
        }
        val message = status?.subtitle
        // The subtitle is parsed as HTML and converted back to a plain string, so tags are removed
        // and only the text is shown, without styling.
        if (message != null) {
            Text(
                modifier = Modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp),
                text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center
            )
        }
        Spacer(Modifier.weight(1f))
        // When buttonText is null no button is drawn, and this composable then offers no action at
        // all.
        val buttonTitle = status?.buttonText
        if (buttonTitle != null) {
            InitiumStandardButton(
                text = buttonTitle,
                onClick = onOpenMain,
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
        }
    }
}
