/*
 * Maps each DateTimeState held in uiState to one screen: a loader, an error with retry, a success
 * screen, a no-time-available view, or the date-time selection. Every branch also writes hasSlots,
 * and only DateTime sets it true, so code outside this function can tell when a selection is on
 * screen. The retry and other-time buttons both reload through viewModel.loadDateTime with the
 * same visit index and edit flag. In the selection branch, the view model is handed to the two
 * callback adapters, which change its state and so drive this function again.
 */
package syritro.datetime

import my.beeline.hub.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.syritro.order.DateTimeState
import syritro.orders.ui.DateTimeViewModel
import syritro.ui.components.showErrorScreen
import syritro.ui.components.showLoadingScreen
import syritro.ui.components.showSuccessScreen
import localization.Translator
import util.ModifierHelper

@Composable
internal fun DateTimeScreenContent(
    uiState: MutableState<DateTimeState>,
    localizer: Translator,
    viewModel: DateTimeViewModel,
    visitIndex: Int,
    isEditable: Boolean,
    onOrderIdClick: (orderId: String) -> Unit,
    onCloseClick: () -> Unit,
    hasSlots: MutableState<Boolean>
) {
    // Reading uiState.value during composition subscribes this function, so each state write by
    // the adapters or the view model recomposes it.
    when (val state = uiState.value) {
        is DateTimeState.Loading -> {
            hasSlots.value = false
            showLoadingScreen()
        }

        is DateTimeState.Error -> {
            hasSlots.value = false
            // Keyed on viewModel, visitIndex and isEditable, so the same lambda is kept across
            // recompositions and rebuilt only when the reload arguments change.
            val onRetry = remember(viewModel, visitIndex, isEditable) {
                {
                    viewModel.loadDateTime(visitIndex, isEditable)
                }
            }

            showErrorScreen(
                translator = localizer,
                onRetry = onRetry
            )
        }

        is DateTimeState.OrderCreated -> {
            hasSlots.value = false
            showSuccessScreen(
                translator = localizer,
                iconResId = R.drawable.online,
                title = localizer.translate("syritro.datetime.success.title"),
                // Orders created without a time slot get the specialist-call text instead of the usual description
                subtitle = if (state.isCreatedWithoutTimeSlot) {
                        // With no time slot, the translated template is filled with the formatted
                        // order number.
                        String.format(
                            localizer.translate("syritro.order.created.specialistcall"),
                            ModifierHelper.formatOrderNumber(state.orderId)
                        )
                    } else {
                        // Unlike the branch above, this fills the template with the raw orderId,
                        // without ModifierHelper formatting.
                        localizer.translate("syritro.datetime.success.description").format(state.orderId)
                    },
                showOrdersText = localizer.translate("syritro.datetime.success.button.showorders"),
                onShowOrdersClick = remember(onOrderIdClick, state) {
                    {
                        // The enclosing remember is keyed on state too, so a new OrderCreated with
                        // another orderId yields a fresh callback instead of one that holds the
                        // old id.
                        onOrderIdClick(state.orderId)
                    }
                },
                onCloseClick = onCloseClick
            )
        }

        is DateTimeState.TimeNotAvailable -> {
            hasSlots.value = false
            val onActionButtonClick = remember(viewModel, visitIndex, isEditable) {
                {
                    viewModel.loadDateTime(visitIndex, isEditable)
                }
            }

            SyriTroDateTimeNotAvailable(
                lm = localizer,
                onActionButtonClick = onActionButtonClick
            )
        }

        is DateTimeState.DateTime -> {
            hasSlots.value = true

            // Both adapters are remembered per view model, so DateTimeSelection receives the same
            // callback instances across recompositions.
            val onAssignClick = remember(viewModel) {
                ClickFunctionAdapter(viewModel)
            }

            val onDateTimeSelected = remember(viewModel) {
                DateTimeSelectionHandler(viewModel)
            }

            DateTimeSelection(
                translator = localizer,
                dates = state.dates,
                selectedDateTime = state.selectedDateTime,
                onDateTimeSelected = onDateTimeSelected,
                onAssignClick = onAssignClick,
            )
        }
    }
}
