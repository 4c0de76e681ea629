/*
 * Renders the detail page for one order-history entry in Compose from an OrderDetailsState.
 * OrderDetailsScreen picks between the error view, wired to the listener's reload, and the detail
 * layout. The progress bar is drawn on top whenever loading is set, whichever of the two is shown.
 * The detail layout stacks an optional top text, a titled label/value block built from the Order,
 * and a contacts block whose number passes through a mask transformation. Visible strings come
 * either from LocalizationManager keys or from the order and details, and most null values fall
 * back to empty text.
 */
package my.beeline.hub.ui.weldetec.ordershistory.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Date
import my.beeline.hub.design.component.AccountNumberVisualTransformation
import app.design.component.ScreenBlockingProgressBar
import my.beeline.hub.design.component.format.MaskVisualTransformation
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.weldetec.ordershistory.Order
import my.beeline.hub.ui.weldetec.ordershistory.OrderStatus
import my.beeline.hub.ui.weldetec.ordershistory.OrdersHistoryError
import my.beeline.hub.utils.DateTimeUtils

@Composable
internal fun OrderDetailsScreen(
    state: OrderDetailsState,
    localizationManager: LocalizationManager,
    controller: OrderDetailsListener,
){
    // Loading does not exclude other content. The progress bar is composed in addition to the
    // error or detail view, so both are present at the same time.
    if (state.isLoading){
        ScreenBlockingProgressBar()
    }
    // A null or empty error string counts as no error. Any non-empty value replaces the whole
    // detail layout with the error view, whose reload button calls controller.onReload.
    if (!state.error.isNullOrEmpty()){
        OrdersHistoryError(
            localizationManager = localizationManager,
            onReload = controller::onReload
        )
    } else {
        // Both order and orderDetails may be null here. The layout still renders its titles and
        // labels, with blank or fallback values.
        OrderDetailScreen(
            order = state.order,
            details = state.orderDetails,
            localizationManager = localizationManager,
        )
    }
}

@Composable
private fun OrderDetailScreen(
    order: Order? = null,
    details: OrderDetails? = null,
    localizationManager: LocalizationManager,
){
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ){
        // The top text and its spacer appear only when details exist and topText is non-null. It
        // allows up to three lines, while the other titles use the default single line with
        // ellipsis.
        details?.topText?.let { topText ->
            OrderDetailTitle(
                text = topText,
                maxLines = 3
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        OrderDetailTitle(
            text = localizationManager.getString("fttb_order_details_title"),
        )
        // The order block sits between the details title and the contacts title, and its own 32dp
        // bottom padding separates it from the contacts section.
        OrderDetailsBody(
            order = order,
            localizationManager = localizationManager
        )
        OrderDetailTitle(
            text = localizationManager.getString("ftttb_order_details_contacts")
        )
        OrderDetailContactInfoBody(
            localizationManager = localizationManager,
            contactNumber = details?.contactNumber,
        )
    }
}

@Composable
private fun OrderDetailTitle(
    modifier: Modifier = Modifier,
    text: String? = null,
    maxLines: Int = 1
){
    Text(
        modifier = modifier
            .padding(
                bottom = 16.dp,
            ),
        text = text.orEmpty(),
        style = InitiumTheme.typography.h4,
        color = InitiumTheme.colors.textColors.primary,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Start,
    )
}

@Composable
private fun OrderDetailsBody(
    order: Order? = null,
    localizationManager: LocalizationManager,
){
    // The left column holds labels and the right column holds values, pushed to opposite edges.
    // Rows line up only by position: each label and each field is one line of body2 text with the
    // same 4dp vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = 32.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            OrderDetailType(
                text = localizationManager.getString("fttb_order_details_id")
            )
            OrderDetailType(
                text = localizationManager.getString("fttb_order_details_type")
            )
            OrderDetailType(
                text = localizationManager.getString("fttb_order_details_date")
            )
            OrderDetailType(
                text = localizationManager.getString("fttb_order_details_time")
            )
            OrderDetailType(
                text = localizationManager.getString("fttb_order_details_status")
            )
        }
        // Values must stay in the same order and count as the five labels in the left column, or
        // they will sit beside the wrong label.
        Column(
            horizontalAlignment = Alignment.End,
        ) {
            // If order is null, toString() on the null orderId yields the text "null" rather than an
            // empty field, unlike the orEmpty() calls below.
            OrderDetailField(text = order?.orderId.toString())
            OrderDetailField(text = order?.subject.orEmpty())
            // Date and time are both derived from the same timeStamp, formatted once as a date and
            // once as hours.
            OrderDetailField(text = DateTimeUtils.convertDateToString(order?.timeStamp))
            OrderDetailField(text = DateTimeUtils.convertDateToHoursString(order?.timeStamp))
            OrderDetailField(text = order?.statusText.orEmpty())
        }
    }
}

@Composable
private fun OrderDetailContactInfoBody(
    contactNumber: String? = null,
    localizationManager: LocalizationManager,
){
    Column(
        verticalArrangement = Arrangement.Top,
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 16.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            OrderDetailType(
                text = localizationManager.getString("number"),
            )
            // The transformation is remembered without a key, so one instance lasts for this
            // composable's lifetime. The filtered result is recomputed only when contactNumber
            // changes.
            val transformation: MaskVisualTransformation = remember { AccountNumberVisualTransformation() }
            val transformedNumber = remember(contactNumber){
                transformation.filter(AnnotatedString(contactNumber.orEmpty()))
            }
            // The text is taken from the transformed AnnotatedString as plain text. The offset
            // mapping is dropped because the number is only displayed, not edited.
            OrderDetailField(
                text = transformedNumber.text.text
            )
        }
    }
}

@Composable
private fun OrderDetailType(
    modifier: Modifier = Modifier,
    text: String,
){
    Text(
        modifier = modifier
            .padding(
                vertical = 4.dp,
            ),
        text = text,
        color = InitiumTheme.colors.textColors.secondary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = InitiumTheme.typography.body2
    )
}

/**
 * Unlike OrderDetailType, this accepts a nullable text, shown as empty, and is end-aligned in the
 * primary colour, so values sit flush right against their labels.
 */
@Composable
private fun OrderDetailField(
    modifier: Modifier = Modifier,
    text: String? = null,
){
    Text(
        modifier = modifier
            .padding(
                vertical = 4.dp,
            ),
        text = text.orEmpty(),
        color = InitiumTheme.colors.textColors.primary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = InitiumTheme.typography.body2,
        textAlign = TextAlign.End
    )
}


@Preview(showBackground = true)
@Composable
private fun OrderDetailsScreenPreview(){
    // The state is built from the order alone, so details stay at the state's defaults and the top
    // text and contact number render blank.
    val order = Order(
        orderId = 578093,
        type = "FMC",
        subject = "Изменение тарифа",
        timeStamp = Date(),
        status = OrderStatus.IN_PROGRESS,
        statusText = "В работе"
    )
    OrderDetailsScreen(
        state = OrderDetailsState(order = order),
        localizationManager = EmptyLocalizationManager(),
        controller = controllerStub
    )
}

/**
 * A no-op listener, so reload does nothing in the preview.
 */
private val controllerStub = object : OrderDetailsListener {
    override fun onReload(){}
}
