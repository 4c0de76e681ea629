/*
 * Renders the bottom-sheet content for four order filters (category, status, created-date range
 * and topic) and sends every user action back to an ObbeFenComponent. filterBottomSheet subscribes
 * to the component's state, picks one sheet from the FilterType it receives, and wires that
 * sheet's callbacks to the component's click, reset and apply methods, closing the sheet after
 * each apply. The single-choice sheets share filterHeader for the title and reset action and
 * filterControlButtons for cancel and apply. None of the sheets hold a selection of their own:
 * each shows the selected value from the filter state passed in and reports taps upward, so a new
 * choice is highlighted only after the component publishes new state. The topic sheet is
 * multi-select, adds a search field, and places everything in one scrolling list above pinned
 * buttons.
 */
package obbefen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderCategory
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic
import my.beeline.hub.feature.elmetix.ObbeFenComponent.State.FilterType
import my.beeline.hub.feature.elmetix.ObbeFenComponent.State.WeldeTecOrderDateRange
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.controls.InitiumCheckbox
import my.beeline.hub.designsystem.component.controls.InitiumRadioButton
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.textfield.textField
import my.beeline.hub.designsystem.modifier.systemInsetsPadding

/**
 * Single-choice category sheet. The header reset sends null through onCategoryClick and leaves the
 * sheet open. Apply sends whatever categoryFilter.selected held at the last composition, which may
 * be null.
 */
@Composable
internal fun categoryFilterBottomSheet(
    localization: ObbeFenComponent.State.Localization,
    categoryFilter: FilterState<WeldeTecOrderCategory>,
    onCategoryClick: (WeldeTecOrderCategory?) -> Unit,
    onApply: (WeldeTecOrderCategory?) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(InitiumTheme.colors.background.base.surface.primary)
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        filterHeader(
            title = localization.categoryLabel,
            subtitle = localization.resetButton,
            onClick = { onCategoryClick(null) },
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // An empty list draws no rows. With a single category, index 0 is also lastIndex, but
            // when takes the first matching branch, so that lone row gets only its top corners
            // rounded.
            categoryFilter.available.forEachIndexed { index, category ->
                // Only the first and the last item of the list get rounded corners
                val shape = when (index) {
                    0 -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    categoryFilter.available.lastIndex -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                    else -> RectangleShape
                }
                // Modifier order matters here. padding(bottom = 1.dp) comes before background, so
                // each row's secondary fill stops 1dp short and the outer primary surface shows
                // through as a divider. clip after background keeps the clickable ripple inside
                // the rounded shape. Both the row click and the radio button call onCategoryClick
                // with this category.
                categoryFilterItem(
                    category = category,
                    selected = categoryFilter.selected == category,
                    onClick = { onCategoryClick(category) },
                    modifier = Modifier
                        .padding(bottom = 1.dp)
                        .fillMaxWidth()
                        .background(InitiumTheme.colors.background.base.surface.secondary, shape)
                        .clip(shape)
                        .clickable { onCategoryClick(category) },
                )
            }
        }

        // Cancel first asks for the selection to be cleared through onCategoryClick(null) and only
        // then dismisses. Apply forwards the current selected value.
        filterControlButtons(
            onCancel = {
                onCategoryClick(null)
                onDismiss()
            },
            onApply = { onApply(categoryFilter.selected) },
            localization = localization,
        )
    }
}

/**
 * Stateless row. The radio button reflects selected and forwards taps to onClick without reading a
 * new checked value, so the caller decides which selection results.
 */
@Composable
internal fun categoryFilterItem(
    category: WeldeTecOrderCategory,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InitiumRadioButton(
            checked = selected,
            onCheckedChange = onClick,
        )

        Text(
            text = category.name,
            modifier = Modifier.padding(start = 16.dp),
            style = InitiumTheme.typography.body2,
        )
    }
}

/**
 * Works like the category sheet, except that the last entry of dateRangeFilter.available acts as
 * the custom-period entry. That entry is shown without a radio button and with a trailing arrow,
 * and tapping it calls onCustomDateRangeClick instead of selecting it.
 */
@Composable
internal fun dateFilterBottomSheet(
    localization: ObbeFenComponent.State.Localization,
    dateRangeFilter: FilterState<WeldeTecOrderDateRange>,
    onDateRangeClick: (WeldeTecOrderDateRange?) -> Unit,
    onCustomDateRangeClick: () -> Unit,
    onApply: (WeldeTecOrderDateRange?) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(InitiumTheme.colors.background.base.surface.primary)
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        filterHeader(
            title = localization.createdDateTitle,
            subtitle = localization.resetButton,
            onClick = { onDateRangeClick(null) },
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            dateRangeFilter.available.forEachIndexed { index, range ->
                val lastIndex = dateRangeFilter.available.lastIndex
                // For three ranges, index 0 gets the top corners, index 2 the bottom corners and
                // index 1 a plain rectangle. With a single range, index 0 is both first and last,
                // so that row is top-rounded but still laid out as the custom-period entry and
                // routed to onCustomDateRangeClick.
                val shape = when (index) {
                    0 -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    lastIndex -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                    else -> RectangleShape
                }
                // enabled only selects which layout dateRangeFilterItem uses. The clickable
                // modifier is still attached to the last row, and that is how the custom-period
                // entry receives taps.
                dateRangeFilterItem(
                    range = range,
                    selected = dateRangeFilter.selected == range,
                    onClick = { onDateRangeClick(range) },
                    modifier = Modifier
                        .padding(bottom = 1.dp)
                        .fillMaxWidth()
                        .background(InitiumTheme.colors.background.base.surface.secondary, shape)
                        .clip(shape)
                        .clickable {
                            // The last range opens the custom period selection
                            if (index == lastIndex) {
                                onCustomDateRangeClick()
                            } else {
                                onDateRangeClick(range)
                            }
                        },
                    enabled = index != lastIndex,
                    content = if (index == lastIndex) {
                        {
                            // The arrow is decorative, so contentDescription is null. Every other
                            // row passes null content and shows nothing at its end.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null,
                            )
                        }
                    } else {
                        null
                    },
                )
            }
        }

        // Same order as the category sheet: clear the range through onDateRangeClick(null), then
        // dismiss.
        filterControlButtons(
            onCancel = {
                onDateRangeClick(null)
                onDismiss()
            },
            onApply = { onApply(dateRangeFilter.selected) },
            localization = localization,
        )
    }
}

/**
 * enabled switches between two layouts rather than blocking input. true shows a radio button and a
 * label. false shows the label, a weighted spacer and the optional content at the end. content is
 * ignored when enabled is true.
 */
@Composable
internal fun dateRangeFilterItem(
    range: ObbeFenComponent.State.WeldeTecOrderDateRange,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    content: (@Composable () -> Unit)? = null,
) {
    // Only start padding is applied horizontally, so trailing content in the disabled layout sits
    // flush with the row's end edge.
    Row(
        modifier = modifier
            .padding(start = 16.dp)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (enabled) {
            InitiumRadioButton(
                checked = selected,
                onCheckedChange = onClick,
            )

            Text(
                text = range.name,
                modifier = Modifier.padding(start = 16.dp),
                style = InitiumTheme.typography.body2,
            )
        } else {
            Text(
                text = range.name,
                style = InitiumTheme.typography.body2,
            )

            // weight(1f) takes all the free width in the Row, which pushes content to the end.
            Spacer(
                modifier = Modifier.weight(1f),
            )

            content?.invoke()
        }
    }
}

/**
 * Maps filterType to one sheet. Each apply callback calls the component's apply method first and
 * onDismissBottomSheet second. Only the topic branch also notifies the component when the sheet is
 * dismissed.
 */
@Composable
internal fun filterBottomSheet(
    component: ObbeFenComponent,
    filterType: FilterType?,
    onDismissBottomSheet: () -> Unit,
) {
    // subscribeAsState exposes the component's state as Compose state, so any change to the
    // filters or the localization recomposes the open sheet.
    val state by component.state.subscribeAsState()
    val localization = state.localization

    when (filterType) {
        is FilterType.Category -> {
            categoryFilterBottomSheet(
                localization = localization,
                categoryFilter = state.categoryFilter,
                onCategoryClick = { component.onCategoryClick(it) },
                onApply = {
                    component.applyCategoryFilter(it)
                    onDismissBottomSheet()
                },
                onDismiss = { onDismissBottomSheet() },
            )
        }

        is FilterType.Status -> {
            statusFilterBottomSheet(
                localization = localization,
                statusFilter = state.statusFilter,
                onStatusClick = { component.onStatusClick(it) },
                onApply = {
                    component.applyStatusFilter(it)
                    onDismissBottomSheet()
                },
                onDismiss = { onDismissBottomSheet() },
            )
        }

        is FilterType.DateRange -> {
            dateFilterBottomSheet(
                localization = localization,
                dateRangeFilter = state.dateRangeFilter,
                onDateRangeClick = { component.onDateRangeClick(it) },
                onCustomDateRangeClick = { component.onCustomDateRangeClick() },
                onApply = {
                    component.applyDateRangeFilter(it)
                    onDismissBottomSheet()
                },
                onDismiss = { onDismissBottomSheet() },
            )
        }

        is FilterType.Topic -> {
            // A null search value is shown as an empty string through orEmpty. The dismiss lambda
            // closes the sheet and then calls onTopicFilterDismiss, and the topic sheet's Cancel
            // button uses this same lambda.
            topicFilterBottomSheet(
                localization = localization,
                topicFilter = state.topicFilter,
                searchValue = state.topicFilterSearch.orEmpty(),
                onTopicClick = { component.onTopicClick(it) },
                onResetClick = { component.onTopicReset(it) },
                onApply = {
                    component.applyTopicFilter(it)
                    onDismissBottomSheet()
                },
                onSearchValueChange = component::onTopicFilterSearchValueChange,
                onDismiss = {
                    onDismissBottomSheet()
                    component.onTopicFilterDismiss()
                },
            )
        }

        // Nothing is composed when no filter type is set.
        null -> Unit
    }
}

/**
 * Both buttons use weight(1f), so they split the row's width equally after the cancel button's
 * 16dp end gap. The row always adds 16dp of top padding on top of any padding the caller supplies.
 */
@Composable
internal fun filterControlButtons(
    onCancel: () -> Unit,
    onApply: () -> Unit,
    localization: ObbeFenComponent.State.Localization,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(top = 16.dp),
    ) {
        InitiumStandardButton(
            text = localization.cancelButton,
            onClick = onCancel,
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f),
            colors = InitiumButtonDefaults.secondaryColors(),
        )
        InitiumStandardButton(
            text = localization.applyButton,
            onClick = onApply,
            modifier = Modifier.weight(1f),
            colors = InitiumButtonDefaults.primaryColors(),
        )
    }
}

/**
 * Places the title on the left and a text action on the right, pushed apart by SpaceBetween. Every
 * caller here passes resetButton as subtitle and a reset lambda as onClick.
 */
@Composable
internal fun filterHeader(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(InitiumTheme.colors.background.base.surface.primary)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = InitiumTheme.typography.headline,
        )

        // The subtitle text is the icon button's content, so the whole label is the tap target.
        InitiumIconButton(onClick = onClick) {
            Text(
                text = subtitle,
            )
        }
    }
}

/**
 * Same flow as the category sheet, but rows get no rounded shapes, divider or background. Each row
 * is drawn by statusFilterItem with a chip instead of plain text.
 */
@Composable
internal fun statusFilterBottomSheet(
    localization: ObbeFenComponent.State.Localization,
    statusFilter: FilterState<WeldeTecOrder.OrderStatus>,
    onStatusClick: (WeldeTecOrder.OrderStatus?) -> Unit,
    onApply: (WeldeTecOrder.OrderStatus?) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(InitiumTheme.colors.background.base.surface.primary)
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        filterHeader(
            title = localization.statusLabel,
            subtitle = localization.resetButton,
            onClick = { onStatusClick(null) },
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            statusFilter.available.forEach { status ->
                statusFilterItem(
                    status = status,
                    selected = statusFilter.selected == status,
                    localization = localization,
                    onClick = { onStatusClick(status) },
                )
            }
        }

        filterControlButtons(
            onCancel = {
                onStatusClick(null)
                onDismiss()
            },
            onApply = { onApply(statusFilter.selected) },
            localization = localization,
        )
    }
}

@Composable
internal fun statusFilterItem(
    status: WeldeTecOrder.OrderStatus,
    selected: Boolean,
    localization: ObbeFenComponent.State.Localization,
    onClick: () -> Unit,
) {
    // This when is used as a value and has no else branch, so a new OrderStatus value will not
    // compile until it gets a label here.
    val statusText = when (status) {
        WeldeTecOrder.OrderStatus.IN_PROGRESS -> localization.statusInProgress
        WeldeTecOrder.OrderStatus.COMPLETED -> localization.statusCompleted
        WeldeTecOrder.OrderStatus.CANCELLED -> localization.statusCancelled
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InitiumRadioButton(
            checked = selected,
            onCheckedChange = onClick,
        )

        // The chip is a second tap target beside the radio button. Clipping to the same 20dp shape
        // before clickable keeps the ripple rounded, and the outer padding sits outside the
        // clipped area. The arguments are positional, so their order must match OrderStatusChip's
        // parameter list.
        OrderStatusChip(
            status,
            statusText,
            Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(20.dp))
                .clickable { onClick() },
            RoundedCornerShape(20.dp),
            true,
            InitiumTheme.typography.body1,
        )
    }
}

/**
 * Multi-select topic sheet. The header, the search field and the topics share one lazy list that
 * scrolls, while the control buttons stay below it. Unlike the other sheets, Cancel only calls
 * onDismiss and does not request a reset. Apply passes the whole selected set.
 */
@Composable
internal fun topicFilterBottomSheet(
    localization: ObbeFenComponent.State.Localization,
    topicFilter: MultiSelectFilterState<WeldeTecOrderTopic>,
    searchValue: String,
    onTopicClick: (WeldeTecOrderTopic) -> Unit,
    onResetClick: (WeldeTecOrderTopic?) -> Unit,
    onApply: (Set<WeldeTecOrderTopic>) -> Unit,
    onSearchValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // The remembered list state keeps the scroll position across recompositions, for example while
    // the search text changes.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(InitiumTheme.colors.background.base.surface.primary)
            .systemInsetsPadding()
            .padding(16.dp),
    ) {
        // weight(1f) gives the list all the height left over after the buttons inside the
        // full-height Column, which keeps the buttons pinned at the bottom however many topics
        // there are.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState,
        ) {
            // The header reset passes null to onResetClick, unlike the per-topic clicks, which
            // always pass a topic.
            item {
                filterHeader(
                    title = localization.topicLabel,
                    subtitle = localization.resetButton,
                    onClick = { onResetClick(null) },
                )
            }

            item {
                topicFilterSearch(
                    value = searchValue,
                    onValueChange = onSearchValueChange,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // A checkbox is checked whenever its topic is in the selected set. Taps only report
            // the topic through onTopicClick; the sheet never changes the set itself.
            items(topicFilter.available) { topic ->
                topicFilterItem(
                    topic = topic,
                    selected = topic in topicFilter.selected,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onTopicClick(topic) },
                )
            }
        }

        // The caller's padding(top = 16.dp) adds to the 16dp inside filterControlButtons, giving
        // 32dp between the list and the buttons.
        filterControlButtons(
            onCancel = onDismiss,
            onApply = { onApply(topicFilter.selected) },
            localization = localization,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        )
    }
}

/**
 * The checkbox ignores the new checked value and just calls onClick, leaving the result to the
 * caller. The Row has no click handler of its own, so only the checkbox receives taps.
 */
@Composable
internal fun topicFilterItem(
    topic: WeldeTecOrderTopic,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InitiumCheckbox(
            checked = selected,
            onCheckedChange = { onClick() },
        )

        Text(
            text = topic.name,
            modifier = Modifier.padding(start = 16.dp),
            style = InitiumTheme.typography.body1,
        )
    }
}

/**
 * Shows value and reports each edit through onValueChange, so the shown text comes from the
 * caller's state. The placeholder uses the platform string resource android.R.string.search_go.
 */
@Composable
internal fun topicFilterSearch(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    textField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(text = stringResource(android.R.string.search_go)) },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
            )
        },
    )
}
