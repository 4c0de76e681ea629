/*
 * Renders the IMEI status screen from the host's state flow: a scaffold with a top bar and a
 * column showing either an error view or a status illustration, two lines of text and buttons.
 * LormeNoScreenContent collects the state and passes the host's close callback and the view
 * model's dispatch into ImeiStatusContent. That composable picks every image, text and button by
 * state.showError. ActionButtons orders and styles the actions and reports the tapped one back
 * through the callback.
 */
package lormeno.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.illustrations.ErrorIllustration
import app.designsystem.illustrations.FatalErrorIllustration
import imei.Success
import app.designsystem.text.Text
import app.imei.LormeNoAction
import app.imei.LormeNoContract
import scaffold.Scaffold
import app.theme.AppTheme
import kotlinx.collections.immutable.PersistentList

@Composable
internal fun LormeNoScreenContent(
    host: LormeNoHost,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes the screen whenever the host emits a new state.
    val state by host.uiState.collectAsState()

    Scaffold(
        modifier = modifier,
        topBar = {
            ImeiTopBar(
                state = state,
                navigator = host.viewModel.navigator,
            )
        },
    ) { paddingValues ->
        ImeiStatusContent(
            modifier = Modifier.padding(paddingValues),
            state = state,
            navigateToMain = host.onClose,
            onActionClick = host.viewModel::dispatch,
        )
    }
}

@Composable
public fun ImeiStatusContent(
    state: LormeNoContract.State,
    navigateToMain: () -> Unit,
    onActionClick: (LormeNoAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The illustration is resolved even in error mode, where it is not drawn; BLACK and GREY fetch
    // theirs through the current composer, and a missing status falls back to the same error
    // illustration as GREY.
    val statusData = state.statusData

    // Определяю иллюстрацию на основе статуса
    val statusIllustration = when (statusData?.status) {
        LormeNoContract.StatusColor.WHITE -> Success
        LormeNoContract.StatusColor.BLACK -> FatalErrorIllustration.getFatalError(currentComposer)
        LormeNoContract.StatusColor.GREY -> ErrorIllustration.getError(currentComposer)
        null -> ErrorIllustration.getError(currentComposer)
    }

    Column(
        modifier = modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one below share the free height equally, so the image and texts sit
        // centred in the space above the buttons, which stay at the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // Error mode shows a fixed drawable at 104 dp; otherwise the chosen vector is shown at 224
        // dp.
        if (state.showError) {
            Image(
                painter = painterResource(2131231537),
                contentDescription = null,
                modifier = Modifier.size(104.dp),
            )
        } else {
            Image(
                imageVector = statusIllustration,
                contentDescription = null,
                modifier = Modifier.size(224.dp),
            )
        }

        // The headline is the error title in error mode, else the status subtitle; statusTitle is
        // not used by this composable.
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = if (state.showError) {
                state.errorData?.title.orEmpty()
            } else {
                statusData?.statusSubtitle.orEmpty()
            },
            style = AppTheme.textStyles.headline,
            textAlign = TextAlign.Center,
        )

        // The second line is the error subtitle, or the description-plus-date string built by the
        // view model.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = if (state.showError) {
                state.errorData?.subtitle.orEmpty()
            } else {
                statusData?.formattedDate.orEmpty()
            },
            color = AppTheme.colors.label.paragraph,
            style = AppTheme.textStyles.body,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.weight(1f))

        // In error mode the single button closes the screen through the host callback; the error
        // data's action text and URL are not used here.
        if (state.showError) {
            InitiumStandardButton(
                text = state.localization.goToMainText,
                onClick = navigateToMain,
                modifier = Modifier.fillMaxWidth(),
                size = InitiumButtonDefaults.Size.Large,
            )
        } else {
            ActionButtons(
                actions = state.actions,
                onActionClick = onActionClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Отображение кнопок действий
 * */
@Composable
public fun ActionButtons(
    actions: PersistentList<LormeNoAction>?,
    onActionClick: (LormeNoAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null list draws nothing, while an empty list still emits an empty column.
    if (actions == null) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Sorting by a Boolean puts false first, so Primary actions lead, and the stable sort
        // keeps order within each group: Secondary A, Primary B, Secondary C renders as B, A, C.
        actions.sortedBy { it.buttonStyle != "Primary" }.forEach { action ->
            val text = action.name.orEmpty()
            // Styles other than Primary and Secondary, including null, get primary colours but are
            // still sorted after the Primary actions.
            val colors = when (action.buttonStyle) {
                "Primary" -> InitiumButtonDefaults.Colors.primary()
                "Secondary" -> InitiumButtonDefaults.Colors.secondary()
                else -> InitiumButtonDefaults.Colors.primary()
            }

            // A single action gets a Large button, several get Medium ones.
            InitiumStandardButton(
                text = text,
                onClick = { onActionClick(action) },
                modifier = Modifier.fillMaxWidth(),
                size = if (actions.size == 1) InitiumButtonDefaults.Size.Large else InitiumButtonDefaults.Size.Medium,
                colors = colors,
            )
        }
    }
}
