/*
 * Renders an orders history screen in Compose from an OrdersHistoryState and passes user actions
 * to an OrdersHistoryController. OrdersHistoryScreen shows either an error view with a reload
 * button or a lazy list of orders. Each row, built by OrderHistoryItem, shows the id, subject,
 * date and time, and a status chip whose colours follow the OrderStatus. A row click first
 * notifies the controller and then starts the order details activity through SyriTroFacade. The
 * screen keeps no state of its own, so reloads and other changes arrive as a new state from
 * outside.
 */
package my.beeline.hub.ui.weldetec.ordershistory

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.design.R
import app.design.component.ScreenBlockingProgressBar
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.whiteColor
import my.beeline.hub.dynamic_feature.SyriTroFacade
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.DateTimeUtils
import java.util.Date

@Composable
internal fun OrdersHistoryScreen(
    state: OrdersHistoryState,
    localizationManager: LocalizationManager,
    controller: OrdersHistoryController
) {
    // The context is captured during composition because the click lambda runs later, outside any
    // composable scope, where LocalContext cannot be read.
    val context = LocalContext.current

    // The progress bar sits outside the if/else below, so while loading it is drawn on top of
    // either the error view or the list, not in place of them.
    if (state.isLoading) {
        ScreenBlockingProgressBar()
    }

    // A null or empty error both count as no error, so error = "" still shows the list. A
    // non-empty error wins even when orders is also set.
    if (state.error != null && state.error.isNotEmpty()) {
        OrdersHistoryError(localizationManager, onReload = controller::onReload)
    } else {
        LazyColumn {
            // A null orders list leaves the LazyColumn with no items, and no placeholder is shown.
            state.orders?.let {
                // The row hands its own order back as item, so item and order are the same object
                // here. The controller hears of the click before the details activity is started.
                items(it) { order ->
                    OrderHistoryItem(
                        order = order,
                        onClick = { item ->
                            controller.onOrderClicked(item)
                            openActiveOrderScreen(context, order)
                        }
                    )
                }
            }
        }
    }
}

@Composable
internal fun OrdersHistoryError(
    localizationManager: LocalizationManager,
    onReload: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two equal-weight spacers split the free height evenly. This centres the image and
        // texts in the space above the button, which stays pinned at the bottom.
        Spacer(Modifier.weight(1f))

        Image(
            painterResource(R.drawable.ic_loading_error),
            contentDescription = "",
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
        )

        // The title, subtitle and button label are all looked up by key from localizationManager
        // on each recomposition.
        Text(
            text = localizationManager.getString("fmc_constructor_loading_error_title"),
            modifier = Modifier.padding(bottom = 8.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4
        )

        Text(
            text = localizationManager.getString("fmc_constructor_loading_error_subtitle"),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.body2,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.weight(1f))

        // onReload is passed straight through, so only the controller decides what a reload does
        // to the state.
        InitiumStandardButton(
            text = localizationManager.getString("fmc_constructor_loading_error_button_title"),
            onClick = onReload,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Draws one order row, with the texts on the left and the status chip pushed to the right by
 * SpaceBetween. Because padding comes before clickable, the 16dp and 12dp margins lie outside the
 * touch area.
 */
@Composable
private fun OrderHistoryItem(
    order: Order,
    onClick: (Order) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth()
            .clickable {
                onClick(order)
            },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // The numeric id becomes text through a string template, so 578092 shows as "578092".
            Text(
                text = "${order.orderId}",
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1
            )

            Text(
                text = order.subject,
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.body2
            )

            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                // The date and the time come from the same timeStamp. A null result from either
                // conversion shows as empty text, which leaves the " | " separator standing on its
                // own.
                Text(
                    text = DateTimeUtils.convertDateToString(order.timeStamp) ?: "",
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2
                )

                Text(
                    text = " | ",
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2
                )

                Text(
                    text = DateTimeUtils.convertDateToHoursString(order.timeStamp) ?: "",
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // UNKNOWN uses a white background with the secondary text colour.
            val statusColor = when (order.status) {
                OrderStatus.IN_PROGRESS -> inProgressColor
                OrderStatus.DONE -> doneColor
                OrderStatus.REJECTED -> rejectedColor
                OrderStatus.UNKNOWN -> whiteColor
            }

            // This when has no else branch, like the background one above. Any new OrderStatus
            // must therefore be handled in both whens before the code compiles.
            val statusTextColor = when (order.status) {
                OrderStatus.IN_PROGRESS -> Color(0xFFD66900)
                OrderStatus.DONE -> Color(0xFF167517)
                OrderStatus.REJECTED -> Color(0xFFDB382F)
                OrderStatus.UNKNOWN -> InitiumTheme.colors.textColors.secondary
            }
            // A null statusText gives an empty chip that keeps its background and padding. The
            // background is applied before the padding, so the colour fills the padded area.
            Text(
                text = order.statusText ?: "",
                modifier = Modifier
                    .background(statusColor, InitiumTheme.shapes.medium)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = statusTextColor,
                style = InitiumTheme.typography.caption
            )
        }
    }
}

/**
 * Previews the error branch: errorState has a non-empty error, so the list is never built.
 */
@Preview
@Composable
private fun OrdersHistoryErrorPreview() {
    OrdersHistoryScreen(
        state = errorState,
        localizationManager = EmptyLocalizationManager(),
        controller = controllerStub
    )
}

/**
 * Previews the list branch with three orders, one for each coloured status.
 */
@Preview
@Composable
private fun OrdersHistoryPreview() {
    OrdersHistoryScreen(
        state = sampleState,
        localizationManager = EmptyLocalizationManager(),
        controller = controllerStub
    )
}

// Opens the order details screen
private fun openActiveOrderScreen(context: Context, order: Order) {
    // The intent is started from the composition's context; SyriTroFacade builds the
    // details intent for this order.
    context.startActivity(SyriTroFacade.openOrderDetails(order))
}

/**
 * These are chip background colours, kept as top-level values so the same Color instances are
 * reused on every recomposition.
 */
private val doneColor = Color(0xFFEBFCDA)
private val inProgressColor = Color(0xFFFFF5DA)
private val rejectedColor = Color(0xFFFFEAD9)

/**
 * Every sample order uses Date(), so the previewed date and time are those at which this top-level
 * value was first initialised.
 */
private val sampleState = OrdersHistoryState(
    orders = listOf(
        Order(
            orderId = 578092, type = "FMC", subject = "Настройка роутера", timeStamp = Date(), status = OrderStatus.IN_PROGRESS, statusText = "В работе"
        ),
        Order(
            orderId = 578093, type = "FMC", subject = "Изменение тарифа", timeStamp = Date(), status = OrderStatus.REJECTED, statusText = "Отменен"
        ),
        Order(orderId = 578095, type = "FMC", subject = "Изменение тарифа", timeStamp = Date(), status = OrderStatus.DONE, statusText = "Завершен")
    )
)

private val errorState = OrdersHistoryState(
    error = "Error"
)

/**
 * The stub ignores both callbacks, so clicking a row in a preview reaches no controller logic,
 * though the row click still calls startActivity.
 */
private val controllerStub = object : OrdersHistoryController {
    override fun onReload() {
        // no-op
    }

    override fun onOrderClicked(order: Order) {
        // no-op
    }
}
