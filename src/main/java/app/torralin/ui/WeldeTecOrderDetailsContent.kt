/*
 * Renders an order details screen from a State: a top bar, then a loading spinner, the order
 * content or an error illustration, all hosted inside a modal bottom sheet that asks the user to
 * confirm cancelling the order. WeldeTecOrderDetailsContent owns the sheet state and a coroutine
 * scope. The top bar's close button, shown only for an in-progress order, calls onCloseOrderClick
 * and then opens the sheet; the sheet's confirm button hides it and calls
 * onCloseOrderConfirmClick. The content stacks an optional visit card, chosen by the visit's
 * status, above labelled order rows ending in a coloured status chip. Text comes from
 * state.localization or from string resources read through a context localized to the passed
 * locale.
 */
package app.torralin.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import app.designsystem.icons.CalendarDefaultOutlinedIcon
import app.designsystem.icons.ClockOutlinedIcon
import app.designsystem.icons.PersonOutlinedIcon
import app.designsystem.illustrations.ErrorIllustration
import app.designsystem.navbar.BackButton
import app.designsystem.navbar.InitiumTopAppBar
import app.designsystem.progressindicator.CircularProgressIndicator
import app.order.WeldeTecOrderDetails
import designsystem.icon.Icon as AppIcon
import java.util.Locale
import kotlinx.coroutines.launch
import localization.localized
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent.State
import app.designsystem.text.Text as AppText
import theme.AppTheme

/**
 * Top-level screen: the caller supplies the state and every callback, while this function keeps
 * only UI state (snackbar host, sheet state and scope) and decides which body branch to draw.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WeldeTecOrderDetailsContent(
    state: State,
    locale: Locale,
    onBackClick: () -> Unit,
    onVisitInfoClick: () -> Unit,
    onCloseOrderConfirmClick: () -> Unit,
    onCloseOrderClick: () -> Unit
) {
    // Remembered so the same host instance survives recomposition; it is created here and only
    // handed to the SnackbarHost below.
    val hostState = remember { SnackbarHostState() }
    // The sheet starts hidden, and skipHalfExpanded makes show() open it fully instead of stopping
    // at half height.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // The scope is bound to this composition and is needed because show() and hide() are suspend
    // functions, while the click lambdas that call them are not.
    val sheetScope = rememberCoroutineScope()
    // With null details the order number falls back to an empty string, and id 42 becomes "42".
    // Confirm launches the hide and calls onCloseOrderConfirmClick at once, without waiting for
    // the animation; cancel only hides the sheet. The scrim is transparent.
    InitiumModalBottomSheet(
        sheetContent = {
            WeldeTecOrderDetailsCancelOrderBottomSheet(
                orderNumber = state.details?.id?.toString().orEmpty(),
                locale = locale,
                title = state.localization.cancelOrderTitle.orEmpty(),
                onConfirm = {
                    sheetScope.launch { sheetState.hide() }
                    onCloseOrderConfirmClick()
                },
                onCancel = {
                    sheetScope.launch { sheetState.hide() }
                }
            )
        },
        modifier = Modifier,
        state = sheetState,
        scrimColor = Color.Transparent,
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The top bar is drawn first, so it stays above whichever body branch is chosen
                // below.
                Column(modifier = Modifier.fillMaxSize()) {
                    // On close, the caller's callback runs first and the sheet opening is then
                    // launched asynchronously, so the callback cannot delay the sheet.
                    WeldeTecOrderDetailsTopBar(
                        state = state,
                        locale = locale,
                        onBackClick = onBackClick,
                        onCloseClick = {
                            onCloseOrderClick()
                            sheetScope.launch { sheetState.show() }
                        }
                    )
                    // Copied into a local so the null check below smart-casts it to non-null for
                    // the content view.
                    val order = state.details
                    // Loading takes precedence even when details or an error are present. Content
                    // needs non-null details and a null error, and every other case falls to the
                    // error view. For example, isLoading false with details and an error set shows
                    // the error view.
                    if (state.isLoading) {
                        WeldeTecOrderDetailsLoadingView()
                    } else if (order != null && state.error == null) {
                        // Scrolling and horizontal padding are supplied here, so the content
                        // view's own fillMaxWidth is chained after them.
                        WeldeTecOrderDetailsContentView(
                            order = order,
                            state = state,
                            onVisitInfoClick = onVisitInfoClick,
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 16.dp)
                        )
                    } else {
                        // The same error view also covers the case of no details and no error.
                        WeldeTecOrderDetailsErrorView(text = state.localization.errorTitle)
                    }
                }
                // Drawn after the Column inside the Box, so the snackbar host sits above the
                // screen content.
                SnackbarHost(hostState)
            }
        }
    )
}

/**
 * Sheet body: a headline, a message with the order number formatted into a string resource, and
 * two equal-width buttons, with cancel in secondary colours on the left and confirm on the right.
 * Clicks go straight to onCancel and onConfirm.
 */
@Composable
fun WeldeTecOrderDetailsCancelOrderBottomSheet(
    orderNumber: String,
    locale: Locale,
    title: String,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // The localized context makes getString return text for the passed locale instead of the
    // device locale.
    val context = LocalContext.current.localized(locale)
    Column(
        modifier = modifier.padding(all = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AppText(
            text = title,
            modifier = Modifier.padding(bottom = 16.dp),
            style = AppTheme.typography.headline
        )

        // orderNumber fills the format argument of the resource, so an empty number yields the
        // message with nothing substituted.
        AppText(
            text = context.getString(R.string.fixed_internet_common_order_cancel_dialog_text, orderNumber),
            modifier = Modifier.padding(bottom = 16.dp),
            style = AppTheme.typography.body1
        )

        Row(
            modifier = Modifier.padding(top = 16.dp),
        ) {
            // Both buttons take weight(1F) and split the row evenly; the end padding on this one
            // leaves a 16dp gap between them.
            InitiumStandardButton(
                context.getString(R.string.fixed_internet_common_title_cancel),
                onCancel,
                Modifier
                    .padding(end = 16.dp)
                    .weight(1F),
                colors = InitiumButtonDefaults.Colors.secondary()
            )
            InitiumStandardButton(
                context.getString(R.string.fixed_internet_common_label_confirm),
                onConfirm,
                Modifier.weight(1F)
            )
        }
    }
}

/**
 * Lists the order's fields as label and value rows. Labels come from state.localization through
 * the with block, and values come from order.
 */
@Composable
fun WeldeTecOrderDetails(
    state: State,
    order: WeldeTecOrderDetails,
    modifier: Modifier = Modifier
) {
    with(state.localization) {
        Column(
            modifier = modifier
        ) {
            AppText(
                text = detailsTitle,
                modifier = Modifier
                    .padding(vertical = 16.dp),
                style = AppTheme.typography.headline
            )

            WeldeTecOrderDetailsItemView(
                title = orderNumberLabel,
                value = order.id.toString()
            )

            WeldeTecOrderDetailsItemView(
                title = typeLabel,
                value = order.type
            )

            WeldeTecOrderDetailsItemView(
                title = createdDateLabel,
                value = order.createdDate
            )

            WeldeTecOrderDetailsItemView(
                title = createdTimeLabel,
                value = order.createdTime
            )

            // The status is read from state.details. When it is null the status text is empty and
            // the chip below draws nothing.
            val status = state.details?.status
            // Maps each enum value to its localized label, and the trailing elvis turns a null
            // label into an empty string. For example, COMPLETED with a null statusDone yields "".
            val statusText = when (status) {
                null -> ""
                WeldeTecOrderDetails.OrderStatus.CANCELLED -> statusCanceled
                WeldeTecOrderDetails.OrderStatus.COMPLETED -> statusDone
                WeldeTecOrderDetails.OrderStatus.IN_PROGRESS -> statusInProgress
            } ?: ""
            WeldeTecOrderDetailsContentStatusItemView(statusLabel, status, statusText)
        }
    }
}

/**
 * Passes text as value as well, but only the default content lambda reads value, and this call
 * replaces that lambda with the coloured chip.
 */
@Composable
fun WeldeTecOrderDetailsContentStatusItemView(
    title: String,
    status: WeldeTecOrderDetails.OrderStatus?,
    text: String,
    modifier: Modifier = Modifier
) {
    WeldeTecOrderDetailsItemView(
        title = title,
        value = text,
        modifier = modifier,
        content = {
            WeldeTecOrderStatus(status = status, text = text)
        }
    )
}

/**
 * Places the visit card, drawn only when the order has a visit, above the details list in a single
 * full-width column.
 */
@Composable
fun WeldeTecOrderDetailsContentView(
    order: WeldeTecOrderDetails,
    state: State,
    onVisitInfoClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // This check guards the non-null visit that WeldeTecOrderVisitInfo relies on.
        if (state.details?.visit != null) {
            WeldeTecOrderVisitInfo(
                state = state,
                onVisitInfoClick = onVisitInfoClick,
                modifier = Modifier.padding(vertical = 16.dp)
            )
        }

        WeldeTecOrderDetails(state, order)
    }
}

/**
 * Centres the error illustration and its headline in the available space; the illustration has no
 * content description.
 */
@Composable
fun WeldeTecOrderDetailsErrorView(text: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = ErrorIllustration.getError(currentComposer),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        AppText(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            style = AppTheme.typography.headline
        )
    }
}

/**
 * A single row whose label takes the leftover width. The default content is the value as
 * secondary-coloured single-line text that ellipsizes, and a null value is shown as an empty
 * string. Callers can pass their own content, as the status row does.
 */
@Composable
fun WeldeTecOrderDetailsItemView(
    title: String,
    value: String?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {
        AppText(
            text = value ?: "",
            color = AppTheme.colors.label.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body2
        )
    }
) {
    // Because the label has weight(1F), the content is measured first at its own width and the
    // label fills the rest. Long values are cut by the ellipsis, not by the label.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = title,
            modifier = Modifier.weight(1F),
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.body1
        )
        content()
    }
}

/**
 * Two equal weighted spacers split the free height, which centres the spinner vertically.
 */
@Composable
fun WeldeTecOrderDetailsLoadingView() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.weight(1F))
        CircularProgressIndicator()
        Spacer(Modifier.weight(1F))
    }
}

/**
 * The title row holds the localized header and, only while the order status is IN_PROGRESS, a
 * close button. A null status or any other status hides the button. The back button calls
 * onBackClick.
 */
@Composable
fun WeldeTecOrderDetailsTopBar(
    state: State,
    locale: Locale,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Recomputed each composition so the header and button text follow the passed locale.
    val context = LocalContext.current.localized(locale)
    InitiumTopAppBar(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppText(
                    text = context.getString(R.string.fixed_internet_common_header_order_details),
                    modifier = Modifier.weight(1F)
                )
                if (state.details?.status == WeldeTecOrderDetails.OrderStatus.IN_PROGRESS) {
                    InitiumStandardButton(
                        context.getString(R.string.fixed_internet_common_label_close),
                        onCloseClick,
                        Modifier
                    )
                }
            }
        },
        navigationIcon = {
            BackButton(onClick = onBackClick)
        }
    )
}

/**
 * Status chip: picks a text and background colour pair per status and draws the text on that
 * background in the given shape.
 */
@Composable
fun WeldeTecOrderStatus(
    status: WeldeTecOrderDetails.OrderStatus?,
    text: String,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = InitiumTheme.shapes.small,
    textStyle: TextStyle = InitiumTheme.typography.caption
) {
    // The pair is destructured into two colours, and a null status returns from the composable
    // before anything is drawn.
    val (textColor, backgroundColor) = when (status) {
        null -> return
        WeldeTecOrderDetails.OrderStatus.CANCELLED ->
            InitiumTheme.colors.decorativeLabel.red to InitiumTheme.colors.decorativeSurface.red
        WeldeTecOrderDetails.OrderStatus.COMPLETED ->
            InitiumTheme.colors.decorativeLabel.green to InitiumTheme.colors.decorativeSurface.green
        WeldeTecOrderDetails.OrderStatus.IN_PROGRESS ->
            InitiumTheme.colors.decorativeLabel.blue to InitiumTheme.colors.decorativeSurface.blue
    }

    AppText(
        text = text,
        modifier = modifier
            .background(backgroundColor, shape)
            .padding(
                horizontal = 8.dp,
                vertical = 2.dp
            ),
        color = textColor,
        style = textStyle
    )
}

/**
 * Visit card above the details. It shows an optional title and subtitle, then a body that depends
 * on the visit status.
 */
@Composable
fun WeldeTecOrderVisitInfo(
    state: State,
    onVisitInfoClick: () -> Unit,
    modifier: Modifier
) {
    // Nothing is shown without an order or once the order is completed
    val order = state.details ?: return
    if (order.status == WeldeTecOrderDetails.OrderStatus.COMPLETED) return

    Column(modifier = modifier) {
        val localization = state.localization
        val visitInfoTitle = localization.visitInfoTitle
        val currentOrder = state.details
        if (visitInfoTitle != null && currentOrder.status != WeldeTecOrderDetails.OrderStatus.COMPLETED) {
            AppText(
                text = visitInfoTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title
            )
        }

        val visitInfoSubtitle = localization.visitInfoSubtitle
        // The subtitle is optional, and when it is null the line is omitted.
        if (visitInfoSubtitle != null) {
            AppText(
                text = visitInfoSubtitle,
                modifier = Modifier.padding(top = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = InitiumTheme.typography.body1
            )
        }

        // Callers must draw this only when the order has a visit, as
        // WeldeTecOrderDetailsContentView checks; a null visit would throw here.
        val visitState = currentOrder.visit!!.status
        // Both body and button text may be null, and each branch below substitutes an empty
        // string.
        val title = localization.visitInfoBody
        val buttonText = localization.visitInfoButton
        val visit = order.visit
        // NEW shows the body with a button. IN_PROGRESS adds the visit day and slot. FINAL shows
        // the visitor's name with a call button. CLOSED and null add nothing below the title and
        // subtitle.
        when (visitState) {
            WeldeTecOrderDetails.VisitInfo.VisitStatus.NEW -> {
                WeldeTecOrderVisitInfoConditionNew(
                    title = title ?: "",
                    buttonText = buttonText ?: "",
                    onClick = onVisitInfoClick,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }

            WeldeTecOrderDetails.VisitInfo.VisitStatus.IN_PROGRESS -> {
                WeldeTecOrderVisitInfoConditionInProgress(
                    title = title ?: "",
                    buttonText = buttonText ?: "",
                    date = visit!!.visitDay,
                    time = visit.visitSlot,
                    onClick = onVisitInfoClick,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }

            // In FINAL, the button opens the dialer instead of calling onVisitInfoClick, and the
            // button text is the same localized string the other branches use.
            WeldeTecOrderDetails.VisitInfo.VisitStatus.FINAL -> {
                // The visitor's name and phone number are passed as they are.
                WeldeTecOrderVisitInfoConditionFinal(
                    text = visit!!.firstName,
                    buttonText = buttonText ?: "",
                    phoneNumber = visit.phone,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }

            WeldeTecOrderDetails.VisitInfo.VisitStatus.CLOSED -> Unit

            null -> Unit
        }
    }
}

/**
 * Card with a person icon, the visitor's name in one ellipsized line and a button that opens the
 * dialer for phoneNumber. The name and the button share the row width equally.
 */
@Composable
fun WeldeTecOrderVisitInfoConditionFinal(
    text: String,
    buttonText: String,
    phoneNumber: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.secondary, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon(
            contentDescription = null,
            painter = PersonOutlinedIcon.getPersonOutlined(currentComposer)
        )
        AppText(
            text = text,
            modifier = Modifier
                .weight(1F)
                .padding(start = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.title
        )
        val context = LocalContext.current
        // Remembered with context and phoneNumber as keys, so the lambda is rebuilt only when
        // either changes. ACTION_DIAL opens the dialer with the tel: number filled in and does not
        // place the call.
        val onButtonClick: () -> Unit = remember(context, phoneNumber) {
            {
                // Opens the dialer with the given number
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
            }
        }
        InitiumStandardButton(
            buttonText,
            onButtonClick,
            Modifier.weight(1F)
        )
    }
}

/**
 * Card with a one-line title, then a row whose left half stacks the date and time, each beside its
 * icon, and whose right half is the button that calls onClick.
 */
@Composable
fun WeldeTecOrderVisitInfoConditionInProgress(
    title: String,
    buttonText: String,
    date: String,
    time: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.secondary, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        AppText(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body2
        )
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This column and the button both take weight(1F), so each gets half of the row.
            Column(modifier = Modifier.weight(1F)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppIcon(
                        contentDescription = null,
                        modifier = Modifier.padding(end = 4.dp),
                        painter = CalendarDefaultOutlinedIcon.getCalendarDefaultOutlined(currentComposer)
                    )
                    AppText(
                        text = date,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppIcon(
                        contentDescription = null,
                        modifier = Modifier.padding(end = 4.dp),
                        painter = ClockOutlinedIcon.getClockOutlined(currentComposer)
                    )
                    AppText(
                        text = time,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption
                    )
                }
            }
            InitiumStandardButton(
                buttonText,
                onClick,
                Modifier.weight(1F)
            )
        }
    }
}

/**
 * Card with the title, wrapping to at most two lines, beside a button that calls onClick. Title
 * and button share the row width equally, with a 16dp gap after the title.
 */
@Composable
fun WeldeTecOrderVisitInfoConditionNew(
    title: String,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.secondary, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = title,
            modifier = Modifier
                .weight(1F)
                .padding(end = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.title
        )
        InitiumStandardButton(
            buttonText,
            onClick,
            Modifier.weight(1F)
        )
    }
}
