/*
 * Renders an order details screen from the order flow of a card view model.
 * SyriTroOrderDetailsScreen collects the order and stores the order id in preferences. Once an
 * order is present, it hands the order to SyriTroOrderDetailsContent. That function picks a title
 * and description from the arrival state and status, then shows the visit row, main details,
 * contacts and a traffic compensation block. Submitting compensation runs orderIdsSubmitCoroutine,
 * which sends the selected phone numbers to the repository and reports success with the order id
 * or reports failure.
 */
package syritro.orders.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import my.beeline.hub.data.preferences.WeldeTecPreferences
import syritro.orders.ui.CardViewModel
import syritro.trafficcompensation.ui.TrafficCompensationItem
import syritro.datetime.OrderDateTimeDetails
import app.syritro.order.OrderArrivalState
import app.syritro.order.OrderUIModel
import app.order.items.PhoneType
import app.order.items.TrafficCompensationPhone
import app.order.items.TrafficCompensationState
import app.money.Failure
import app.money.Success
import app.designsystem.text.Text
import theme.AppTheme
import di.SyriTroScope
import localization.Translator
import ui.divider.Divider
import scaffold.Scaffold

/**
 * The default view model is resolved from a Koin scope that is fetched or created under the
 * SyriTroScope qualifier, so callers passing nothing share that scope's instance; preferences
 * default to the Koin-provided instance.
 */
@Composable
fun SyriTroOrderDetailsScreen(
    lm: Translator,
    orderId: Int?,
    orderStatus: Int?,
    onCloseClick: () -> Unit,
    onChangeDateTimeClick: () -> Unit,
    onChangeNumberClick: (phone: String) -> Unit,
    onCallClick: (phone: String) -> Unit,
    onTrafficCompensationSuccess: (String) -> Unit,
    onTrafficCompensationError: () -> Unit,
    cardViewModel: CardViewModel = koinViewModel(
        scope = getKoin().getOrCreateScope(SyriTroScope.qualifier.value, SyriTroScope.qualifier)
    ),
    preferences: WeldeTecPreferences = getKoin().get(),
) {
    // The order is null until the view model emits one, and the content slot draws nothing while
    // it stays null.
    val order: OrderUIModel? by cardViewModel.order.collectAsState()

    // This runs on every recomposition, not once, and a null orderId is written as the text "null"
    // because toString on a nullable Int yields that.
    preferences.setWeldeTecActiveOrderId(orderId.toString())
    Scaffold(
        header = {
            Header(lm.translate("syritro.order"),
                onClose = {
                    onCloseClick()
                })
        },
        content = {
            order.let { orderData ->
                if (orderData != null) {
                    SyriTroOrderDetailsContent(
                        lm,
                        orderData,
                        onChangeDateTimeClick,
                        onChangeNumberClick,
                        onCallClick,
                        cardViewModel,
                        onTrafficCompensationSuccess,
                        onTrafficCompensationError,
                    )
                }
            }
        },
    )
}

@Composable
fun SyriTroOrderDetailsContent(
    lm: Translator,
    order: OrderUIModel,
    onChangeDateTimeClick: () -> Unit,
    onChangeNumberClick: (phone: String) -> Unit,
    onCallClick: (phone: String) -> Unit,
    viewModel: CardViewModel,
    onTrafficCompensationSuccess: (String) -> Unit,
    onTrafficCompensationError: () -> Unit,
) {
    // The outer column fills the screen behind a level-one surface colour, with a divider pinned
    // above the scrolling area.
    Column(
        modifier = Modifier
            .background(
                color = AppTheme.colors.surface.onLevel.lvl1,
                shape = RectangleShape,
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(thickness = 1.dp, color = AppTheme.colors.divider.primary)
        // weight(1f) lets this column take the height left under the divider, and verticalScroll
        // makes its content scroll within that height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val visitState = order.arrivalState
            // The title and description are skipped only for a Created order whose date cannot be
            // changed; a 1dp spacer takes their place.
            if (visitState is OrderArrivalState.Created && !visitState.changeDateAvailable) {
                Spacer(modifier = Modifier.height(1.dp))
            } else {
                Text(
                    modifier = Modifier.padding(
                        top = 16.dp,
                    ),
                    text = if (visitState is OrderArrivalState.ActiveOrder) {
                        lm.translate("syritro.order.activeorder.title")
                    } else {
                        when (order.status) {
                            2 -> lm.translate("syritro.order.ontheway.title")
                            3 -> lm.translate("syritro.order.visitstatus.visitnotcompleted")
                            4 -> lm.translate("syritro.order.visitstatus.startedwork")
                            5 -> lm.translate("syritro.order.visitstatus.worknotcompleted")
                            6 -> lm.translate("syritro.order.visitstatus.workcompleted")
                            else -> lm.translate("syritro.order.title")
                        }
                    },
                    style = AppTheme.typography.headline,
                    color = AppTheme.colors.label.primary
                )
                // For OnTheWay the translated template is filled by String.format with comingDate
                // then comingTime, so the template's placeholders must accept them in that order.
                Text(
                    modifier = Modifier.padding(
                        top = 8.dp,
                    ),
                    text = if (visitState is OrderArrivalState.OnTheWay)
                        lm.translate(key = "syritro.order.ontheway.comingdate").format(
                            visitState.comingDate,
                            visitState.comingTime
                        )
                    else if (visitState is OrderArrivalState.ActiveOrder)
                        lm.translate("syritro.order.activeorder.description") else lm.translate(
                        "syritro.order.description"
                    ), style = AppTheme.typography.body, color = AppTheme.colors.label.secondary
                )
            }
            OrderVisitContent(
                lm,
                order.arrivalState,
                onChangeDateTimeClick,
                onCallClick,
            )
            OrderMainDetails(lm, order)
            // Contacts appear when either a phone or a name is non-empty; the editable phone is
            // passed separately from the contact phone.
            if (!order.contactPhone.isNullOrEmpty() || !order.contactName.isNullOrEmpty()) {
                OrderContactsSection(
                    lm,
                    order,
                    Modifier.padding(top = 32.dp),
                    phone = order.editablePhone,
                    onChangeNumberClick,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The list is remembered per value of order.trafficCompensationPhones, so a changed
            // list from the order replaces it; edits from the item's change callback live only in
            // this local state.
            val phones = remember(order.trafficCompensationPhones) { mutableStateOf(order.trafficCompensationPhones) }
            // Coroutines launched here belong to this composition, so leaving the screen cancels a
            // submit still in flight.
            val scope = rememberCoroutineScope()
            // Visibility depends on the order's list, not the locally edited one, so local edits
            // cannot hide the block.
            if (!order.trafficCompensationPhones.isNullOrEmpty()) {
                TrafficCompensationItem(
                    state = TrafficCompensationState(phones.value ?: emptyList()),
                    { phones.value = it },
                    {
                        // Each submit tap launches a separate coroutine that reads the current
                        // local phone list.
                        scope.launch {
                            orderIdsSubmitCoroutine(
                                viewModel,
                                phones,
                                onTrafficCompensationSuccess,
                                order,
                                onTrafficCompensationError
                            )
                        }
                    },
                    localizer = lm
                )
            }
        }
    }
}

/**
 * Shows at most one visit row, chosen by the arrival state; states not handled below draw nothing.
 */
@Composable
fun OrderVisitContent(
    lm: Translator,
    visitState: OrderArrivalState,
    onChangeDateTimeClick: () -> Unit,
    onCallClick: (phone: String) -> Unit,
) {
    // An OnTheWay state without a phone shows no technician row at all.
    if (visitState is OrderArrivalState.OnTheWay) {
        visitState.phone?.let { phone ->
            TrafficCompensationSubtitle(
                lm,
                visitState.technicianName,
                { onCallClick(phone) }
            )
        }
    } else if (visitState is OrderArrivalState.Empty) {
        // An Empty state offers date and time selection with no current values.
        OrderDateTimeDetails(lm, null, null, onChangeDateTimeClick)
    } else if (visitState is OrderArrivalState.Created && visitState.changeDateAvailable) {
        // A Created state shows its current date and time only when changing them is allowed.
        OrderDateTimeDetails(
            lm,
            visitState.comingDate,
            visitState.comingTime,
            onChangeDateTimeClick
        )
    }
}

// Requests traffic compensation for the selected phone numbers and reports the outcome.
private suspend fun orderIdsSubmitCoroutine(
    viewModel: CardViewModel,
    phones: State<List<TrafficCompensationPhone>?>,
    onChange: (String) -> Unit,
    order: OrderUIModel,
    onDone: () -> Unit
) {
    // Only numbers of phones marked Selected are sent; for example, three phones with one Selected
    // send a one-element list, and a null list sends null.
    val phonesForEdit = phones.value?.filter {
        it.type == PhoneType.Selected
    }?.map {
        it.number
    }
    val value = viewModel.interactor.repository.compensateTraffic(phonesForEdit)
    // Success reports the order id as a string and Failure calls the error callback; a result of
    // any other type calls neither.
    if (value is Success) {
        onChange(order.id.toString())
    }
    if (value is Failure) {
        onDone()
    }
}
