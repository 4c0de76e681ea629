package app.ui.topup

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.designsystem.divider.InitiumDivider
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.navbar.InitiumTopAppBarTitle
import app.payment.lifecycle.PaymentView
import scaffold.scaffold

@Composable
internal fun LoadingContent() {
    // The empty dismiss handler keeps the dialog open on back press or outside tap until loading
    // ends.
    Dialog(onDismissRequest = {}) {
        CircularProgressIndicator()
    }
}

@Composable
internal fun TopAppBarContent(title: String, onNavigateUp: () -> Unit, modifier: Modifier) {
    Column(modifier) {
        InitiumTopAppBar(
            title = {
                InitiumTopAppBarTitle(title)
            },
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    // The icon has no content description, so screen readers rely on the button
                    // alone.
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        InitiumDivider()
    }
}

@Composable
internal fun TopUpContent(
    component: PaymentView,
    modifier: Modifier
) {
    // Recomposes whenever the component's state flow emits a new value.
    val state by component.state.collectAsState()

    scaffold(
        modifier = modifier,
        topBar = {
            TopAppBarContent(
                modifier = Modifier,
                title = state.initialAccount.orEmpty(),
                onNavigateUp = component::onClose
            )
        },
        content = {
            ActionClickWrapper(
                component,
                state
            )
        }
    )
}
