/*
 * Renders a screen for picking a visit date and a time slot from a VisitDateTime.State.
 * WeldeTecVisitDateTimeContent shows an error view, a loading spinner or the picker, depending on
 * the state. The picker puts a horizontal row of dates and the selected date's time slots inside a
 * modal bottom sheet that starts hidden. Tapping a slot reports its id and opens the sheet, and
 * the sheet's button calls onConfirm. The date row also draws an indicator bar that slides with
 * the row's scroll position.
 */
@file:JvmName("WeldeTecVisitDateTimeContentKt")

package weldetec.visit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.currentComposer
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.fixedorder.data.OrderDateFormatter
import app.designsystem.illustrations.ErrorPendingIllustration
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme
import app.designsystem.progressindicator.CircularProgressIndicator as InitiumProgressIndicator
import app.order.WeldeTecOrderVisitDateItem
import app.popup.ModalSheetState
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import app.designsystem.text.Text

/**
 * Gives the text column and the button weight(1f) each, so they split the row width equally. The
 * button calls onDismiss, which VisitDateTimeContent wires to onConfirm.
 */
@Composable
fun ChangeBottomSheet(
    confirmText: String,
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.padding(16.dp).fillMaxWidth()) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = InitiumTheme.typography.subtitle1)
            Text(text = subtitle, style = InitiumTheme.typography.body2)
        }

        InitiumStandardButton(
            text = confirmText,
            onClick = onDismiss,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * The selected flag switches the pill background, text colour and typography together. Only the
 * date pill is clickable, not the weekday caption below it, and clip runs before clickable so the
 * ripple stays inside the circle.
 */
@Composable
fun VisitDateItem(
    item: WeldeTecOrderVisitDateItem,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.dateDisplay,
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    color = if (selected) InitiumTheme.colors.primaryAccentColor
                    else InitiumTheme.colors.backgroundColors.primary,
                    shape = CircleShape
                )
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = if (selected) InitiumTheme.colors.textColors.onAccent
            else InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = if (selected) InitiumTheme.typography.body1Medium
            else InitiumTheme.typography.body1
        )
        Text(
            text = item.dayOfWeek,
            modifier = Modifier.padding(top = 6.dp),
            style = if (selected) InitiumTheme.typography.captionMedium
            else InitiumTheme.typography.caption
        )
    }
}

/**
 * The height parameter is passed to fillMaxWidth as the indicator bar's width fraction, 56% by
 * default. The index parameter is subtracted from the screen width in dp to get the bar's largest
 * travel distance.
 */
@Composable
fun VisitDateItems(
    state: VisitDateTime.State,
    height: Float = 0.56F,
    index: Int = 32,
    onSelected: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = state.localization.title,
            style = AppTheme.typography.headline,
            modifier = Modifier.padding(vertical = 16.dp)
        )

        val listState = rememberLazyListState()
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A date is highlighted only when its dateKey equals selectedDateKey, so a null
            // selection highlights none. A tap reports the key and does not change the highlight
            // itself; the caller must update the state.
            items(state.dates) { date ->
                VisitDateItem(
                    item = date,
                    selected = date.dateKey == state.selectedDateKey,
                    onClick = { onSelected(date.dateKey) }
                )
            }
        }

        val density = LocalDensity.current

        // Horizontal scroll position of the date row, normalized to 0..1.
        val layoutInfo = listState.layoutInfo
        // Reading listState here makes this composable recompose as the row scrolls, which keeps
        // the indicator in step with the list.
        val firstVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull()
        val firstVisibleItemIndex = listState.firstVisibleItemIndex
        val firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset
        // Every item is treated as the same size as the first visible one. For example, 10 items
        // of 80px in a 400px viewport give a scrollRange of 800 - 400 = 400. At index 2 with an
        // offset of 40, progress is (160 + 40) / 400 = 0.5. With no items, or nothing visible yet,
        // progress is 0.
        val progress = if (layoutInfo.totalItemsCount > 0 && firstVisibleItem != null) {
            val itemSize = firstVisibleItem.size
            val scrollRange = layoutInfo.totalItemsCount * itemSize -
                (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset)
            // When all items fit in the viewport, scrollRange is zero or negative, and the
            // division is skipped to avoid dividing by zero or flipping the sign.
            if (scrollRange > 0) {
                (firstVisibleItemIndex * itemSize + firstVisibleItemScrollOffset).toFloat() / scrollRange
            } else {
                0f
            }
        } else {
            0f
        }
        // Clamped because the size estimate above can push the ratio outside 0..1.
        val scrollProgress = progress.coerceIn(0f, 1f)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .height(4.dp)
        ) {
            // The screen width in dp minus `index` is taken as a dp value.
            val maxOffset = (LocalConfiguration.current.screenWidthDp - index).dp
            // The bar moves right by maxOffset × progress × 0.7. For example, a 360dp screen with
            // index 32 gives a maxOffset of 328dp, and a progress of 0.5 moves the bar 328 × 0.35
            // = 114.8dp.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(height)
                    .offset(x = maxOffset * (scrollProgress * 0.7f))
                    .background(InitiumTheme.colors.primaryAccentColor, RoundedCornerShape(12.dp))
            )
        }
    }
}

@Composable
fun VisitTimeSlotItem(
    slot: WeldeTecOrderVisitDateItem.TimeSlot,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When selected, the background becomes the accent colour and the text turns onAccent. Long
    // slot names are cut to one line with an ellipsis.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(
                1.dp,
                if (selected) Color.Unspecified else InitiumTheme.colors.borderColors.default,
                CircleShape
            )
            .background(
                color = if (selected) InitiumTheme.colors.primaryAccentColor
                else InitiumTheme.colors.backgroundColors.secondary,
                shape = CircleShape
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = slot.name,
            color = if (selected) InitiumTheme.colors.textColors.onAccent
            else InitiumTheme.colors.textColors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = InitiumTheme.typography.body2Medium
        )
    }
}

@Composable
fun VisitTimeSlotItems(
    state: VisitDateTime.State,
    onSelected: (Int) -> Unit,
    sheetState: ModalSheetState
) {
    // Draws nothing when no date is selected, or when the selected key matches none of
    // state.dates.
    state.selectedDateKey?.let { selectedId ->
        state.dates.find { it.dateKey == selectedId }?.let { date ->
            Column(
                modifier = Modifier
                    .background(InitiumTheme.colors.backgroundColors.primary)
                    .padding(top = 24.dp, bottom = 24.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // This scope is tied to the composition, so a pending show() is cancelled if the
                // list leaves the screen.
                val scope = rememberCoroutineScope()
                // A slot is highlighted when its id equals selectedTimeSlotId. A click reports the
                // id first and then opens the sheet in a coroutine, since the click callback
                // itself cannot suspend.
                date.timeSlots.forEach { timeSlot ->
                    VisitTimeSlotItem(
                        slot = timeSlot,
                        selected = state.selectedTimeSlotId == timeSlot.id,
                        onClick = {
                            onSelected(timeSlot.id)
                            scope.launch { sheetState.show() }
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun WeldeTecVisitDateTimeContent(
    state: VisitDateTime.State,
    weldeTecDateFormatter: OrderDateFormatter,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onDateSelected: (String) -> Unit = {},
    onTimeSelected: (Int) -> Unit = {},
    onConfirm: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // Branch order sets the priority: a non-null error wins over isLoading when both are set, and
    // the picker shows only when neither is.
    when {
        state.error != null -> VisitDateTimeError(
            localization = state.localization,
            modifier = modifier,
            onRetry = onRetry
        )

        state.isLoading -> VisitDateTimeLoading(modifier = modifier)

        else -> VisitDateTimeContent(
            state = state,
            formatter = weldeTecDateFormatter,
            onBack = onBack,
            onDateSelected = onDateSelected,
            onTimeSelected = onTimeSelected,
            onConfirm = onConfirm,
            modifier = modifier
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VisitDateTimeContent(
    state: VisitDateTime.State,
    formatter: OrderDateFormatter,
    onBack: () -> Unit,
    onDateSelected: (String) -> Unit,
    onTimeSelected: (Int) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The sheet starts hidden. The time-slot click shows it.
    val sheetState = rememberModalSheetState(ModalSheetValue.Hidden, true)

    // The sheet reuses title as its heading and topBarTitle as its subtitle. Because the sheet is
    // only shown by the time-slot click, onConfirm can be reached only after a slot has been
    // tapped.
    InitiumModalBottomSheet(
        sheetContent = {
            ChangeBottomSheet(
                confirmText = state.localization.confirmButtonText,
                title = state.localization.title,
                subtitle = state.localization.topBarTitle,
                onDismiss = onConfirm
            )
        },
        modifier = modifier,
        state = sheetState.state,
        scrimColor = Color.Unspecified,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Uses the default width fraction and index, so the indicator is 56% wide and
                // travels against a width of screen width minus 32dp.
                VisitDateItems(state = state, onSelected = onDateSelected)
                VisitTimeSlotItems(
                    state = state,
                    onSelected = onTimeSelected,
                    sheetState = sheetState
                )
            }
        }
    )
}

@Composable
fun VisitDateTimeError(
    localization: VisitDateTime.State.Localization,
    modifier: Modifier,
    onRetry: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together with the matching spacer below, this splits the spare height equally. That
        // centres the illustration and texts between the top edge and the retry button, which sits
        // at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Image(ErrorPendingIllustration.getErrorPending(currentComposer), "error")

        Text(
            text = localization.errorTitle,
            style = AppTheme.typography.title,
            modifier = Modifier.padding(top = 24.dp)
        )
        Text(
            text = localization.errorSubtitle,
            style = InitiumTheme.typography.body1,
            modifier = Modifier.padding(top = 8.dp)
        )
        Spacer(modifier = Modifier.weight(1f))
        // Retry only calls onRetry. Leaving the error view depends on the caller clearing
        // state.error.
        InitiumStandardButton(
            text = localization.retryButton,
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun VisitDateTimeLoading(modifier: Modifier = Modifier) {
    // Fills the space given by the modifier and centres the spinner in it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        InitiumProgressIndicator()
    }
}

/**
 * The last three slots share the id 3, so selecting id 3 highlights all three at once.
 */
private val previewTimeSlots = listOf(
    WeldeTecOrderVisitDateItem.TimeSlot(1,101, "09:00–12:00"),
    WeldeTecOrderVisitDateItem.TimeSlot(2,102, "12:00–15:00"),
    WeldeTecOrderVisitDateItem.TimeSlot(3,103, "15:00–18:00"),
    WeldeTecOrderVisitDateItem.TimeSlot(3,103, "15:00–18:00"),
    WeldeTecOrderVisitDateItem.TimeSlot(3,103, "15:00–18:00")
)

/**
 * The dateKey here is the value compared with selectedDateKey and passed to onDateSelected.
 * dateDisplay and dayOfWeek are only shown as text.
 */
private val previewDateItem = WeldeTecOrderVisitDateItem(
    dateKey = "2025-04-12",
    dateDisplay = "29 Ноя",
    dayOfWeek = "ВТ",
    timeSlots = previewTimeSlots
)

/**
 * Fills every field the screen reads. topBarTitle appears only as the sheet subtitle, title is
 * both the date row's headline and the sheet heading, and the three error fields feed
 * VisitDateTimeError.
 */
private val previewLocalization = VisitDateTime.State.Localization(
    topBarTitle = "Дата и время",
    title = "Выберите удобную дату и время для визита монтажной бригады",
    confirmButtonText = "Перенести",
    errorTitle = "Ой, кто-то уже занял это время",
    errorSubtitle = "Пожалуйста, выберите другое",
    retryButton = "Выбрать другую дату"
)
