/*
 * Builds a paged order-history screen in Compose, with a modal bottom sheet and a snackbar host
 * around it. ObbeFenContent collects the component's state, for localized text, and its paged
 * orders, then shows either an empty screen or a lazy list. Each loaded order goes to
 * OrderHistoryItem, which stacks the topic with a coloured status tag, the order id with a copy
 * button, and the created and end dates. One remembered snackbar host state is passed to every
 * item, so each copy confirmation appears in the same host. The filter chip composables take a
 * filter state and report taps back to the component.
 */
@file:JvmName("ObbeFenContentKt")

package obbefen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.bottomsheet.InitiumBottomSheetValue
import my.beeline.hub.designsystem.bottomsheet.InitiumModalBottomSheetLayout
import my.beeline.hub.designsystem.bottomsheet.rememberInitiumBottomSheetState
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.icon.Icon as InitiumIcon
import my.beeline.hub.designsystem.icons.ArrowLeftOutlined
import my.beeline.hub.designsystem.icons.ChevronDefaultDownOutlined
import my.beeline.hub.designsystem.icons.CopyOutlined
import app.designsystem.illustrations.PaymentErrorIllustration
import my.beeline.hub.designsystem.modifier.thenIf
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.snackbar.InitiumSnackbarHost
import my.beeline.hub.designsystem.snackbar.InitiumSnackbarHostState
import app.designsystem.text.Text
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.feature.elmetix.ObbeFenComponent.State.Localization
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder.OrderStatus

@Composable
internal fun ObbeFenContent(
    component: ObbeFenComponent,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes on every new state value, so the localization read below always
    // comes from the latest state.
    val state by component.state.collectAsState()
    val localization = state.localization
    // The paged flow becomes LazyPagingItems here, and its itemCount and loadState drive the
    // choice between the empty screen and the list.
    val orders = component.orders.collectAsLazyPagingItems()
    // The sheet starts hidden, and the sheet content hides it again through onDismiss.
    val sheetState = rememberInitiumBottomSheetState(
        initialValue = InitiumBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // remember keeps one host state across recompositions, so the snackbars queued from any row
    // are shown by the single host placed after the column.
    val hostState = remember { InitiumSnackbarHostState() }
    // This scope is tied to the composition, which lets the plain onDismiss callback launch the
    // sheet's hide call as a coroutine.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Drop the focus each time the sheet changes its value
    LaunchedEffect(sheetState.currentValue) {
        focusManager.clearFocus()
    }

    InitiumModalBottomSheetLayout(
        sheetContent = {
            ObbeFenSheetContent(
                state = state,
                component = component,
                onDismiss = { scope.launch { sheetState.hide() } },
            )
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetBackgroundColor = InitiumTheme.colors.surface.lvl1,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ObbeFenContentTopBar(
                localization = localization,
                component = component,
            )
            // itemCount is zero both when there are no orders and before the first page has
            // loaded, so the refresh state is checked to keep the empty screen hidden while loading.
            if (orders.itemCount == 0 && orders.loadState.refresh !is LoadState.Loading) {
                ObbeFenEmptyScreen(
                    title = localization.emptyText,
                    subtitle = localization.emptySubtitleText,
                    modifier = Modifier,
                )
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Reading orders[index] tells the paging library which position is in view,
                    // which is what loads further pages as the user scrolls; a slot that is not
                    // loaded yet returns null and is skipped, so it takes no space.
                    items(count = orders.itemCount) { index ->
                        val order = orders[index]
                        if (order != null) {
                            OrderHistoryItem(
                                order = order,
                                localization = localization,
                                hostState = hostState,
                                modifier = Modifier,
                            )
                        }
                    }
                }
            }
        }
        InitiumSnackbarHost(hostState = hostState)
    }
}

/**
 * One row of the list: topic and status tag, then the id with its copy action, then both dates,
 * with 16dp side and 12dp top and bottom padding around the stack.
 */
@Composable
fun OrderHistoryItem(
    order: WeldeTecOrder,
    localization: Localization,
    hostState: InitiumSnackbarHostState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            )
            .fillMaxWidth(),
    ) {
        WeldeTecOrderTopic(
            order = order,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.dp),
        )
        WeldeTecOrderId(
            id = order.id,
            title = localization.orderRemoteText,
            hostState = hostState,
            copyMessage = localization.orderCopyToastMessage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.dp),
        )
        WeldeTecOrderDates(
            order = order,
            localization = localization,
        )
    }
}

/**
 * Two chips in a horizontal row, the filter first and the sort second, each labelled by the option
 * at its selected index; if filterOptions has two entries and filterIndex is 5, getOrNull returns
 * null and orEmpty yields an empty label, so the chip still draws.
 */
@Composable
fun WeldeTecOrderFilters(
    state: WeldeTecOrderFiltersState,
    component: ObbeFenComponent,
) {
    LazyRow(
        modifier = Modifier
            .background(InitiumTheme.colors.surface.lvl1)
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        item {
            WeldeTecOrderFilter(
                enabled = state.filterEnabled,
                onClick = { component.onFilterIndexSelected(index = 0) },
                text = state.filterOptions.getOrNull(state.filterIndex)?.text.orEmpty(),
            )
        }
        item {
            WeldeTecOrderFilter(
                enabled = state.sortEnabled,
                onClick = { component.onSortIndexSelected(index = 0) },
                text = state.sortOptions.getOrNull(state.sortIndex)?.text.orEmpty(),
            )
        }
    }
}

/**
 * A pill chip with a label and a down chevron whose colours switch on enabled: brand fill with
 * brand label when enabled, the lvl1 surface with primary text and a border when not.
 */
@Composable
fun WeldeTecOrderFilter(
    enabled: Boolean,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = InitiumTheme.colors.borderColors.default
    val shape = InitiumTheme.shapes.large
    val fillColor = if (enabled) InitiumTheme.brandColors.fill.primary else InitiumTheme.colors.surface.lvl1

    // Modifier order matters: the end padding sits outside the clip so it spaces chips apart,
    // clickable sits inside the clip so the ripple keeps the shape, and the inner padding comes
    // last so the whole padded pill responds to taps.
    Row(
        modifier = modifier
            .padding(end = 4.dp)
            .clip(shape)
            // Only an unselected filter gets an outline
            .thenIf(!enabled) { border(1.dp, backgroundColor, shape) }
            .background(fillColor, shape)
            .clickable { onClick() }
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            style = InitiumTheme.typography.subtitle2,
            color = if (enabled) InitiumTheme.brandColors.label.primary else InitiumTheme.colors.textColors.primary,
        )
        // The chevron takes the same tint rule as the text, so both change together when enabled
        // flips.
        InitiumIcon(
            contentDescription = "Sort",
            modifier = Modifier
                .padding(start = 4.dp)
                .size(20.dp),
            painter = ChevronDefaultDownOutlined,
            tint = if (enabled) InitiumTheme.brandColors.label.primary else InitiumTheme.colors.textColors.primary,
        )
    }
}

/**
 * The top bar shows the localized title, and its back button calls the component's onBack; the
 * arrow has a null content description, so accessibility treats it as decorative.
 */
@Composable
fun ObbeFenContentTopBar(
    localization: Localization,
    component: ObbeFenComponent,
) {
    InitiumTopAppBar(
        title = {
            Text(
                text = localization.topBarTitle,
            )
        },
        navigationIcon = {
            InitiumIconButton(
                onClick = component::onBack,
            ) {
                InitiumIcon(
                    contentDescription = null,
                    painter = ArrowLeftOutlined,
                )
            }
        },
    )
}

/**
 * Centres an illustration, the title and a secondary subtitle in a column that fills all the space
 * it is given.
 */
@Composable
fun ObbeFenEmptyScreen(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = PaymentErrorIllustration.getPaymentError(currentComposer),
            contentDescription = "Empty orders",
            modifier = Modifier
                .padding(horizontal = 60.dp)
                .padding(top = 32.dp),
        )
        Text(
            text = title,
            style = InitiumTheme.typography.body1,
            color = InitiumTheme.colors.textColors.primary,
        )
        Text(
            text = subtitle,
            modifier = Modifier
                .padding(top = 8.dp),
            style = InitiumTheme.typography.body2,
            color = InitiumTheme.colors.textColors.secondary,
        )
    }
}

/**
 * weight(1f) gives the topic all the width the status tag does not use, so a long topic wraps in
 * its share while the tag keeps its natural size at the end.
 */
@Composable
fun WeldeTecOrderTopic(
    order: WeldeTecOrder,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = order.topic.text,
            modifier = Modifier.weight(1f),
            style = InitiumTheme.typography.subtitle1,
        )
        // The label is the raw status string, while the colour comes from the statusKey enum. The
        // two are not checked against each other.
        WeldeTecOrderStatus(
            status = order.statusKey,
            statusText = order.status,
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                    vertical = 2.dp,
                ),
        )
    }
}

/**
 * Draws the status as a rounded tag whose text and background colours come from the status value.
 */
@Composable
fun WeldeTecOrderStatus(
    status: OrderStatus,
    statusText: String,
    modifier: Modifier,
    backgroundShape: Shape = InitiumTheme.shapes.small,
    small: Boolean = false,
    textStyle: TextStyle = InitiumTheme.typography.caption,
) {
    // Because the when yields the colour pair, it must cover every status; a new status value will
    // not compile until it gets its own pair here.
    val (textColor, backgroundColor) = when (status) {
        OrderStatus.CANCELLED -> {
            InitiumTheme.colors.tag.negative.content to InitiumTheme.colors.tag.negative.background
        }

        OrderStatus.COMPLETED -> {
            InitiumTheme.colors.tag.positive.content to InitiumTheme.colors.tag.positive.background
        }

        OrderStatus.IN_PROGRESS -> {
            InitiumTheme.colors.tag.informative.content to InitiumTheme.colors.tag.informative.background
        }
    }
    // The caller's modifier is applied outside the background and this padding inside it: the
    // topic row passes 8dp and 2dp padding and leaves small false, so the tag gets 8dp and 2dp of
    // spacing outside and another 8dp and 2dp inside its shape; small set to true makes the inner
    // padding 16dp and 6dp.
    Text(
        text = statusText,
        modifier = modifier
            .background(backgroundColor, backgroundShape)
            .padding(
                horizontal = if (small) 16.dp else 8.dp,
                vertical = if (small) 6.dp else 2.dp,
            ),
        color = textColor,
        style = textStyle,
    )
}

/**
 * A row with a caption tag, the raw id text and a copy icon; tapping the icon puts the id on the
 * clipboard and shows copyMessage in the shared host.
 */
@Composable
fun WeldeTecOrderId(
    id: String,
    title: String,
    hostState: InitiumSnackbarHostState,
    copyMessage: String,
    modifier: Modifier = Modifier,
) {
    val clipboardManager = LocalClipboardManager.current
    // This scope belongs to the row, so a snackbar coroutine launched from it is cancelled when
    // the row leaves composition.
    val scope = rememberCoroutineScope()

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title tag is drawn with the negative tag colours, the same pair that a cancelled
        // status uses.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = 12.dp)
                .background(InitiumTheme.colors.tag.negative.background, InitiumTheme.shapes.small)
                .padding(
                    horizontal = 8.dp,
                    vertical = 2.dp,
                ),
            style = InitiumTheme.typography.caption,
            color = InitiumTheme.colors.tag.negative.content,
        )
        Text(
            text = id,
            style = InitiumTheme.typography.body2,
            color = InitiumTheme.colors.textColors.primary,
        )
        InitiumIcon(
            contentDescription = "Copy",
            modifier = Modifier
                .padding(start = 4.dp)
                .clickable {
                    // Copies the order id and confirms it with a snackbar
                    clipboardManager.setText(AnnotatedString(id))
                    scope.launch { hostState.showSnackbar(copyMessage) }
                },
            painter = CopyOutlined,
        )
    }
}

/**
 * Two full-width rows, each with a label on the left and a date on the right; both dates are shown
 * as the strings the order holds, with no formatting here.
 */
@Composable
fun WeldeTecOrderDates(
    order: WeldeTecOrder,
    localization: Localization,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = localization.createdDateTitle,
                style = InitiumTheme.typography.body2,
                color = InitiumTheme.colors.textColors.paragraph,
            )
            Text(
                text = order.createDate,
                style = InitiumTheme.typography.body2,
                color = InitiumTheme.colors.textColors.paragraph,
            )
        }
        // The end-date row uses the tertiary label colour, while the created-date row uses the
        // paragraph text colour.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = localization.endDateTitle,
                style = InitiumTheme.typography.body2,
                color = InitiumTheme.colors.label.tertiary,
            )
            Text(
                text = order.endDate,
                style = InitiumTheme.typography.body2,
                color = InitiumTheme.colors.label.tertiary,
            )
        }
    }
}
