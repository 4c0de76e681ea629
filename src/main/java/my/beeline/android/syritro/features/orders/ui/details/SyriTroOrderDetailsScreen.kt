/*
 * Shows the details of a diagnostic order or case. The top-level composable reads the view model's
 * UI state and draws a loading screen, an error screen or the order content. It also asks the view
 * model to load the order by `orderId`, or the case by `caseId` when there is no order id. The
 * content picks its header from the case type and the visit status. Below the header it stacks the
 * visit block, the main details, the contacts and a traffic compensation block. Phone selections
 * for that block are held locally and sent through `requestTrafficCompensation`. Navigation and
 * result handling are left to the callbacks the caller passes in.
 */
package my.beeline.android.syritro.features.orders.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import my.beeline.android.syritro.di.FIX_DIAGNOSTICS_SCOPE
import my.beeline.android.syritro.features.orders.ui.SyriTroOrderDetailsViewModel
import my.beeline.android.syritro.features.orders.ui.datetime.SyriTroOrderDateTimeDetails
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderCaseType
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDetailsUIState
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderUIModel
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhonesList
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationType
import my.beeline.android.syritro.features.trafficcompensation.ui.SyriTroTrafficCompensation
import my.beeline.android.syritro.ui.components.SyriTroErrorScreen
import my.beeline.android.syritro.ui.components.SyriTroLoadingScreen
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import org.koin.androidx.compose.getKoin
import org.koin.androidx.compose.koinViewModel

/**
 * Screen for information about the diagnostic case
 *
 * @param onChangeDateTimeClick Callback to be called when we need to make a request to change the date of the order
 * @param model View Model to get orderInfo and handle click events
 */
@Composable
fun SyriTroOrderDetailsScreen(
    lm: LocalizationManager,
    orderId: Int?,
    caseId: Int?,
    onCloseClick: () -> Unit,
    onChangeDateTimeClick: () -> Unit,
    onChangeNumberClick: (String) -> Unit,
    onCallClick: (String) -> Unit,
    onTrafficCompensationSuccess: (message: String) -> Unit,
    onTrafficCompensationError: () -> Unit,
    model: SyriTroOrderDetailsViewModel = koinViewModel(
        scope = getKoin().getOrCreateScope(FIX_DIAGNOSTICS_SCOPE.value, FIX_DIAGNOSTICS_SCOPE)
    ),
    preferences: WeldeTecPreferences = getKoin().get()
) {
    // `collectAsState` subscribes to `uiState`, so each new state the view model emits recomposes
    // this screen and picks the branch below.
    val state = model.uiState.collectAsState()

    // This write sits in the composable body, not in an effect, so it runs on every recomposition
    // and stores the order id as text each time.
    preferences.weldeTecActiveOrderId = orderId.toString()

    val ui = state.value

    // The `when` has no `else` branch, so a state that is none of these three draws nothing here.
    when {
        ui is SyriTroOrderDetailsUIState.Loading -> {
            SyriTroLoadingScreen()
        }

        ui is SyriTroOrderDetailsUIState.Error -> {
            SyriTroErrorScreen(lm = lm, onActionButtonClick = onCloseClick)
        }

        ui is SyriTroOrderDetailsUIState.Order -> {
            SyriTroOrderDetailsContent(
                lm = lm,
                order = ui.order,
                onChangeDateTimeClick = onChangeDateTimeClick,
                onChangeNumberClick = onChangeNumberClick,
                onCallClick = onCallClick,
                onTrafficCompensationError = onTrafficCompensationError,
                onTrafficCompensationSuccess = onTrafficCompensationSuccess,
                viewModel = model
            )
        }
    }

    // The effect is keyed on both ids, so it runs on first composition and runs again whenever
    // either id changes. When both ids are set, only the order is requested. When both are null,
    // nothing is requested and the state stays as it was.
    LaunchedEffect(orderId, caseId) {
        if (orderId != null) {
            model.getOrderDetails(orderId)
        } else if (caseId != null) {
            model.getCaseDetails(caseId)
        }
    }
}

/**
 * Lays out the loaded order under a 1 dp divider. Everything else goes in a scrolling column, and
 * the traffic compensation result is passed back through the success or error callback.
 */
@Composable
internal fun SyriTroOrderDetailsContent(
    lm: LocalizationManager,
    order: SyriTroOrderUIModel,
    onChangeDateTimeClick: () -> Unit,
    onChangeNumberClick: (String) -> Unit,
    onCallClick: (String) -> Unit,
    viewModel: SyriTroOrderDetailsViewModel,
    onTrafficCompensationSuccess: (message: String) -> Unit,
    onTrafficCompensationError: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {

        Divider(
            color = InitiumTheme.colors.borderColors.default,
            thickness = 1.dp
        )
        // `weight(1f)` gives this column the height left under the divider, so only the content
        // below the divider scrolls. `verticalScroll` comes before `padding`, so the 16 dp side
        // padding scrolls with the content.
        Column(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .weight(1f)) {

            // The header depends on the case type. `Created` with date change available shows a
            // status title and a generic description. `Created` without it shows only a 1 dp
            // spacer. `ActiveOrder` shows fixed active-order texts. Every other type shows a
            // status title and a type-dependent description.
            when (order.caseType) {
                is SyriTroOrderCaseType.Created -> {
                    if (order.caseType.changeDateAvailable) {
                        Text(
                            text =
                            when (order.visitStatusId) {
                                2 -> lm.getString("syritro.order.ontheway.title")
                                3 -> lm.getString("syritro.order.visitstatus.visitnotcompleted")
                                4 -> lm.getString("syritro.order.visitstatus.startedwork")
                                5 -> lm.getString("syritro.order.visitstatus.worknotcompleted")
                                6 -> lm.getString("syritro.order.visitstatus.workcompleted")
                                else -> lm.getString("syritro.order.title")
                            },
                            modifier = Modifier.padding(top = 16.dp),
                            color = InitiumTheme.colors.textColors.primary,
                            style = InitiumTheme.typography.h4
                        )
                        Text(
                            text = lm.getString("syritro.order.description"),
                            modifier = Modifier.padding(top = 8.dp),
                            color = InitiumTheme.colors.textColors.secondary,
                            style = InitiumTheme.typography.body2
                        )
                    } else {
                        // With date change unavailable for a created case, no title or description
                        // is drawn, only this thin spacer.
                        Spacer(
                            modifier = Modifier.height(1.dp)
                        )
                    }
                }
                is SyriTroOrderCaseType.ActiveOrder -> {
                    Text(
                        text = lm.getString("syritro.order.activeorder.title"),
                        modifier = Modifier.padding(top = 16.dp),
                        color = InitiumTheme.colors.textColors.primary,
                        style = InitiumTheme.typography.h4
                    )
                    Text(
                        text = lm.getString("syritro.order.activeorder.description"),
                        modifier = Modifier.padding(top = 8.dp),
                        color = InitiumTheme.colors.textColors.secondary,
                        style = InitiumTheme.typography.body2
                    )
                }
                else -> {
                    Text(
                        text = when (order.visitStatusId) {
                            2 -> lm.getString("syritro.order.ontheway.title")
                            3 -> lm.getString("syritro.order.visitstatus.visitnotcompleted")
                            4 -> lm.getString("syritro.order.visitstatus.startedwork")
                            5 -> lm.getString("syritro.order.visitstatus.worknotcompleted")
                            6 -> lm.getString("syritro.order.visitstatus.workcompleted")
                            else -> lm.getString("syritro.order.title")
                        },
                        modifier = Modifier.padding(top = 16.dp),
                        color = InitiumTheme.colors.textColors.primary,
                        style = InitiumTheme.typography.h4
                    )
                    // Only `OnTheWay` formats its localized string with `String.format`, using the
                    // coming date first and the coming time second. The localized text must
                    // therefore hold two placeholders in that order. All other types reuse the
                    // generic description.
                    Text(
                        text = if (order.caseType is SyriTroOrderCaseType.OnTheWay)
                            lm.getString("syritro.order.ontheway.comingdate").format(
                                order.caseType.comingDate,
                                order.caseType.comingTime
                            )
                        else lm.getString("syritro.order.description"),
                        modifier = Modifier.padding(top = 8.dp),
                        color = InitiumTheme.colors.textColors.secondary,
                        style = InitiumTheme.typography.body2
                    )
                }
            }
            // The visit block decides for itself whether it draws anything for the given case
            // type.
            OrderVisitContent(
                lm = lm,
                type = order.caseType,
                onChangeDateTimeClick = onChangeDateTimeClick,
                onCallClick = onCallClick,
            )
            SyriTroOrderMainDetails(lm = lm, order = order)
            // Contacts appear when either the contact number or the primary address line is
            // non-empty. Editing the number is enabled only when `isImsOrder` is true.
            if (!order.contactNumber.isNullOrEmpty() || !order.adrPrimaryLine.isNullOrEmpty()) {
                SyriTroOrderContacts(
                    lm = lm,
                    order = order,
                    modifier = Modifier.padding(top = 32.dp),
                    enabled = order.isImsOrder,
                    onChangeNumberClick = onChangeNumberClick,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The list lives in local state so per-phone edits survive
            // recomposition. It is keyed to order.trafficCompensation, so a changed list from the
            // order replaces it.
            val phones = remember(order.trafficCompensation) {
                mutableStateOf(order.trafficCompensation)
            }
            // This scope belongs to the composition. A compensation request still running is
            // cancelled once this content leaves the screen, and then neither callback runs.
            val scope = rememberCoroutineScope()

            // The block is shown only for a non-empty compensation list from the order. The local
            // phones state is what gets rendered and sent.
            if ( order.trafficCompensation != null && order.trafficCompensation.isNotEmpty()) {
                // A null local list is drawn as an empty one. `onNumberCheck` rebuilds the list
                // and swaps in the changed phone for every entry with the same number, so
                // duplicate numbers all take the new value. The new list instance triggers
                // recomposition.
                SyriTroTrafficCompensation(
                    compensationPhones = TrafficCompensationPhonesList(phones.value ?: listOf()),
                    onNumberCheck = { phone ->
                        phones.value = phones.value?.map { listPhone ->
                            if (listPhone.number == phone.number) phone else listPhone
                        }
                    },
                    onActionButtonClick = {
                        scope.launch {
                            // Only the numbers checked at click time are sent; on success the
                            // order id is passed on as text.
                            val selected = phones.value?.filter { it.type == TrafficCompensationType.Selected }?.map { it.number }
                            // `selected` is null when the local list is null, and it is an empty
                            // list when nothing is checked. Any result other than `ApiSuccess`
                            // goes to the error callback.
                            if (viewModel.requestTrafficCompensation(selected) is ApiSuccess) {
                                // The success callback receives the order id as text, not a
                                // message from the response.
                                onTrafficCompensationSuccess(order.id.toString())
                            } else
                                onTrafficCompensationError.invoke()
                        }
                    },
                    lm = lm
                )
            }
        }
    }

}

//Visit views
@Composable
internal fun OrderVisitContent(
    lm: LocalizationManager,
    type: SyriTroOrderCaseType,
    onChangeDateTimeClick: () -> Unit,
    onCallClick: (String) -> Unit,
) {
    // `OnTheWay` shows the specialist card only when a phone is present, and its call button
    // passes that phone on. `Created` shows the date and time with a change action only when date
    // change is available. All other case types draw nothing here.
    when (type) {
        is SyriTroOrderCaseType.OnTheWay -> {
            type.phone?.let { phone ->
                SyriTroOrderSpecialistOnTheWay(
                    lm = lm,
                    photoUrl = type.photo,
                    name = type.name,
                    onCallClick = { onCallClick.invoke(phone) }
                )
            }
        }
        is SyriTroOrderCaseType.Created -> {
            if (type.changeDateAvailable) {
                SyriTroOrderDateTimeDetails(
                    lm = lm,
                    date = type.comingDate,
                    time = type.comingTime,
                    onChangeDateTimeClick = onChangeDateTimeClick
                )
            }
        }
        else -> { }
    }
}
