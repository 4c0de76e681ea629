/*
 * Renders a two-step period picker: SelectPeriodContent reads a SelectPeriodBottomSheetState and
 * shows either a choice between the current month and picking another month, or a grid of
 * available periods. In the first step the rows only forward taps to the caller's callbacks.
 * Reaching the grid step depends on the caller changing the state it passes in. In the grid step
 * the tapped period is held locally and handed to onMonthSelect only when the confirm button is
 * pressed.
 */
package app.lazy

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.icons.CalendarDefaultOutlinedIcon
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import coil.compose.AsyncImage
import consumption.ConsumptionContract.PeriodData
import consumption.ConsumptionContract.SelectPeriodBottomSheetState
import designsystem.icon.Icon
import dto.transaction.AvailablePeriod
import theme.AppTheme
import ui.divider.Divider

/**
 * Two stacked tappable rows drawn as one card. The first row rounds only its top corners and the
 * second only its bottom corners, with a divider between them, so changing either shape breaks the
 * joined look.
 */
@Composable
fun ChooseMonth(
    currentMonthText: String,
    selectMonthText: String,
    onCurrentMonthClick: () -> Unit,
    onSelectMonthClick: () -> Unit,
    modifier: Modifier
) {
    // In both rows clip precedes background and clickable, so the fill and ripple follow the
    // rounded shape. Clickable precedes padding, so the padded area is tappable too.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Current month
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(AppTheme.colors.surface.on.defaultColor.lvl1)
                .clickable { onCurrentMonthClick() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 32 dp tinted square centres the 24 dp icon, leaving 4 dp on each side.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(AppTheme.shapes.medium)
                    .background(AppTheme.colors.surface.on.defaultColor.lvl2),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    painter = CalendarDefaultOutlinedIcon.getCalendarDefaultOutlined(currentComposer),
                    tint = AppTheme.colors.label.primary,
                )
            }

            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = currentMonthText,
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.primary,
            )
        }
        Divider(color = AppTheme.colors.surface.on.defaultColor.lvl2)
        //Select month
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                    .background(AppTheme.colors.surface.on.defaultColor.lvl1)
                    .clickable { onSelectMonthClick() }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(AppTheme.shapes.medium)
                    .background(AppTheme.colors.surface.on.defaultColor.lvl2),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    painter = CalendarDefaultOutlinedIcon.getCalendarDefaultOutlined(currentComposer),
                    tint = AppTheme.colors.label.primary
                )
            }

            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = selectMonthText,
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.primary
            )
        }
    }
}

/**
 * Shows a heading, a two-column grid of periods, an info row built from periodData's icon, title
 * and subtitle, and a confirm button. Tapping a card only updates the local selection;
 * onSelectMonthClick receives the chosen period when the button is pressed.
 */
@Composable
fun SelectAvailableMonth(
    selectMonthText: String,
    selectText: String,
    periodData: PeriodData?,
    onSelectMonthClick: (AvailablePeriod) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps the selection across recompositions but clears it whenever this composable
    // leaves the composition, for example when the sheet goes back to the first step. It starts as
    // null, which keeps the button disabled.
    var selectedPeriod: AvailablePeriod? by remember {
        mutableStateOf(null)
    }
    Column(
        modifier = modifier.wrapContentHeight()
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            text = selectMonthText,
            style = AppTheme.typography.subtitle,
            color = AppTheme.colors.label.primary
        )
        // If periodData or its periods list is null, the grid is skipped while the info row and
        // button still appear. With two fixed columns, five periods lay out as three rows, with
        // the last card alone in the left column.
        periodData?.periods?.let { periods ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // A card is highlighted when it equals the stored period under AvailablePeriod's
                // equals. Tapping another card replaces the stored period rather than adding to
                // it.
                items(periods) { period ->
                    SelectableMonthCard(
                        isCurrent = selectedPeriod == period,
                        periodInfo = period,
                        onMonthSelect = { selectedPeriod = period },
                    )
                }
            }
        }
        // The second padding comes after the background, so that 16 dp gap lies inside the filled
        // box. The first padding lies outside it and has no top side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.surface.on.defaultColor.lvl2, AppTheme.shapes.medium)
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // periodData's icon goes to Coil as the model and is drawn at 20 dp; when periodData
            // is null the model is null as well.
            AsyncImage(
                model = periodData?.icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                // A missing title or subtitle falls back to an empty string, so the row keeps its
                // layout without period data.
                Text(
                    text = periodData?.title ?: "",
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.label.primary,
                )
                Text(
                    text = periodData?.subtitle ?: "",
                    style = AppTheme.typography.caption,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
        // enabled ties the button to the selection, so it responds only after a card is picked;
        // the check inside onClick also guards the non-null assertion that follows.
        InitiumStandardButton(
            text = selectText,
            onClick = {
                // Prevent crash if period data is not already selected
                if (selectedPeriod == null) return@InitiumStandardButton
                onSelectMonthClick(selectedPeriod!!)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = selectedPeriod != null,
        )
    }
}

/**
 * Picks the step from selectPeriodState. The first step wires the second row's tap to
 * showAvailablePeriods. The second step uses pleaseSelectMonthText as the grid heading and
 * onMonthSelect as the confirm action.
 */
@Composable
fun SelectPeriodContent(
    selectMonthText: String,
    pleaseSelectMonthText: String,
    selectText: String,
    currentMonthText: String,
    selectPeriodState: SelectPeriodBottomSheetState,
    periodData: PeriodData?,
    onCurrentMonthClick: () -> Unit,
    onMonthSelect: (AvailablePeriod) -> Unit,
    showAvailablePeriods: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
    ) {
        when (selectPeriodState) {
            SelectPeriodBottomSheetState.SELECT_PERIOD_TYPE -> {
                ChooseMonth(
                    selectMonthText = selectMonthText,
                    onSelectMonthClick = showAvailablePeriods,
                    onCurrentMonthClick = onCurrentMonthClick,
                    currentMonthText = currentMonthText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }
            // Only ChooseMonth receives fillMaxWidth and 16 dp padding; SelectAvailableMonth keeps
            // its default Modifier and pads its own children.
            SelectPeriodBottomSheetState.SHOW_AVAILABLE_PERIODS -> {
                SelectAvailableMonth(
                    selectMonthText = pleaseSelectMonthText,
                    selectText = selectText,
                    periodData = periodData,
                    onSelectMonthClick = onMonthSelect,
                )
            }
        }
    }
}

/**
 * One grid cell showing the period's title above its year, both centred. It keeps no state: the
 * caller decides isCurrent and receives taps through onMonthSelect.
 */
@Composable
fun SelectableMonthCard(
    isCurrent: Boolean,
    periodInfo: AvailablePeriod,
    onMonthSelect: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The accent border marks the selected card; every other card gets the default border colour.
    val borderColor =
        if (isCurrent) AppTheme.colors.border.accent else AppTheme.colors.border.default
    // The same large shape is used for clip, border and background, so the outline, fill and
    // ripple share one outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.large)
            .border(1.dp, borderColor, AppTheme.shapes.large)
            .background(AppTheme.colors.surface.on.defaultColor.lvl2, AppTheme.shapes.large)
            .clickable { onMonthSelect() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title or year shows as empty text. The 20 dp top padding here and the 20 dp
        // bottom padding on the year set the card's vertical spacing.
        Text(
            text = periodInfo.title ?: "",
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.label.secondary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = periodInfo.year ?: "",
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 20.dp
                ),
            style = AppTheme.typography.body,
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.Center,
        )
    }
}
