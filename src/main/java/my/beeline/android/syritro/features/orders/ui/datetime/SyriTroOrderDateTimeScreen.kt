/*
 * Shows the order date-and-time step by turning the view model's uiState into one of five screens.
 * The first composition, and each later change of id, starts loadDateTime; Error and
 * TimeNotAvailable retry with the same arguments. A chosen slot goes back through
 * onDateTimeSelected and assignTimeSlot. The toolbar is shown only while dates are offered.
 */
package my.beeline.android.syritro.features.orders.ui.datetime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.getKoin
import org.koin.androidx.compose.getViewModel
import my.beeline.android.syritro.R
import my.beeline.android.syritro.di.FIX_DIAGNOSTICS_SCOPE
import my.beeline.android.syritro.features.orders.ui.SyriTroOrderDateTimeViewModel
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDateTimeUIState
import my.beeline.android.syritro.ui.components.SyriTroErrorScreen
import my.beeline.android.syritro.ui.components.SyriTroLoadingScreen
import my.beeline.android.syritro.ui.components.SyriTroSuccessScreen
import my.beeline.android.syritro.utils.PhoneUtils
import my.beeline.hub.localization.LocalizationManager

/**
 * By default the model comes from the Koin scope keyed by FIX_DIAGNOSTICS_SCOPE's value, which is
 * reused if it already exists.
 */
@Composable
fun SyriTroOrderDateTimeScreen(
    id: Int,
    isForced: Boolean,
    lm: LocalizationManager,
    onCloseClick: () -> Unit,
    onShowToolbar: (Boolean) -> Unit,
    onOpenOrderDetailsClick: (String) -> Unit,
    model: SyriTroOrderDateTimeViewModel = getViewModel(
        scope = getKoin().getOrCreateScope(FIX_DIAGNOSTICS_SCOPE.value, FIX_DIAGNOSTICS_SCOPE)
    )
) {
    val uiState by model.uiState.collectAsState()
    // Copying uiState into a local val lets each branch smart-cast it and read that state's
    // fields.
    when (val state = uiState) {
        is SyriTroOrderDateTimeUIState.Loading -> {
            // onShowToolbar runs in composition, so it fires again on each recomposition of a
            // branch.
            onShowToolbar(false)
            SyriTroLoadingScreen()
        }
        is SyriTroOrderDateTimeUIState.Error -> {
            onShowToolbar(false)
            // Retry repeats the first load with the same id and isForced.
            SyriTroErrorScreen(lm = lm, onActionButtonClick = { model.loadDateTime(id, isForced) })
        }
        is SyriTroOrderDateTimeUIState.DateTime -> {
            onShowToolbar(true)
            // Continue hands the choice to assignTimeSlot, which can lead to OrderCreated.
            SyriTroOrderDateTimeSelection(
                lm = lm,
                availableDateTimes = state.dates,
                selectedDateTime = state.selectedDateTime,
                onDateTimeSelected = model::onDateTimeSelected,
                onContinueClick = model::assignTimeSlot,
            )
        }

        is SyriTroOrderDateTimeUIState.TimeNotAvailable -> {
            onShowToolbar(false)
            SyriTroDateTimeNotAvailable(lm = lm, onActionButtonClick = { model.loadDateTime(id, isForced) })
        }

        is SyriTroOrderDateTimeUIState.OrderCreated -> {
            onShowToolbar(false)
            // When isGiftTrafficAccepted is true, the traffic title and description are used
            // whatever isCreatedWithoutTimeSlot holds. When it is false and no slot was set, the
            // specialist-call text gets orderId run through PhoneUtils.formatPhoneNumberToUI.
            SyriTroSuccessScreen(
                lm,
                R.drawable.ic_successful,
                lm.getString(
                    if (state.isGiftTrafficAccepted)
                        "syritro.datetime.success.traffic.title"
                    else
                        "syritro.datetime.success.title"
                ),
                // The chosen key is looked up and formatted with the order id
                if (!state.isGiftTrafficAccepted && state.isCreatedWithoutTimeSlot)
                    String.format(
                        lm.getString("syritro.order.created.specialistcall"),
                        PhoneUtils.formatPhoneNumberToUI(state.orderId)
                    )
                else lm.getString(
                    if (state.isGiftTrafficAccepted)
                        "syritro.datetime.success.traffic.description"
                    else
                        "syritro.datetime.success.description"
                ).format(state.orderId),
                lm.getString("syritro.datetime.success.button.showorders"),
                onPositiveButtonClick = { onOpenOrderDetailsClick(state.orderId) },
                onCloseButtonClick = onCloseClick
            )
        }
    }

    // Keyed only on id, so a change to isForced alone does not start a new load.
    LaunchedEffect(key1 = id) {
        model.loadDateTime(id, isForced)
    }
}
