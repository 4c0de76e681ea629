/*
 * Draws a sheet-style panel that shows one sports event and a single button for its match alarm.
 * TalroVoAlarmScreen supplies the rounded surface, a drag handle and scrolling, then passes the
 * event, the texts and the click callback to TalroVoAlarmContent. TalroVoAlarmContent picks its
 * title and button text from event.isAlarmActivated and stacks an optional status badge, the event
 * name, the formatted date and two team columns built by AlarmCommandItem. Every label comes from
 * SportShowcaseComponent.State, and the button only forwards onClick, so the caller must change
 * the event for the screen to show a new alarm state.
 */
package my.beeline.hub.ui.showcase.feature.talroVo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.util.Locale

import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.status.InitiumStandardStatus
import my.beeline.hub.designsystem.component.status.InitiumStatusType
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.icons.Alarm
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent
import my.beeline.hub.utils.DatePatterns
import my.beeline.hub.utils.DateTimeUtils

/**
 * Only the top two corners are rounded, so the surface is meant to sit against the bottom edge
 * with its lower corners square.
 */
@Composable
fun TalroVoAlarmScreen(
    event: TalroVoEvent,
    onClick: () -> Unit,
    state: SportShowcaseComponent.State,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered so the offset survives recomposition. It is applied only to
    // the content, so the drag handle stays fixed while the content below it scrolls.
    val scrollState = rememberScrollState()
    // Lets scroll gestures inside this Compose tree be shared with a View-based parent. Dragging
    // the content can then also move a sheet hosted by Views.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        color = InitiumTheme.colors.backgroundColors.primary,
    ) {
        // The nestedScroll modifier sits on the Column that holds both the handle and the
        // scrollable content, so it receives the nested scroll events that the content's
        // verticalScroll passes up.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.nestedScroll(nestedScrollConnection)
        ) {
            // Sheet drag handle
            Box(
                modifier = Modifier
                    .padding(
                        top = 8.dp
                    )
                    .clip(InitiumTheme.shapes.small)
                    .background(InitiumTheme.colors.borderColors.disabled)
                    .size(
                        width = 40.dp,
                        height = 4.dp
                    )
            )
            // The scroll modifier is passed in from the caller, which keeps the scroll state owned
            // by TalroVoAlarmScreen.
            TalroVoAlarmContent(
                event = event,
                modifier = Modifier.verticalScroll(scrollState),
                state = state,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun TalroVoAlarmContent(
    event: TalroVoEvent,
    onClick: () -> Unit,
    state: SportShowcaseComponent.State,
    modifier: Modifier = Modifier,
) {
    // In the active case the button uses alarmSheetButtonDeactivated, and in the inactive case it
    // uses alarmSheetButton.
    val buttonText = if (event.isAlarmActivated) {
        state.alarmSheetButtonDeactivated
    } else state.alarmSheetButton
    // The title pairs the other way round: sheetTitleActivated is used while the alarm is active.
    val titleText = if (event.isAlarmActivated) {
        state.sheetTitleActivated
    } else state.sheetTitleDeactivated

    return Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The badge appears only for an active alarm. In the inactive case the column is
            // shorter by the badge and its 8dp gap, and the title becomes its first item.
            if (event.isAlarmActivated) {
                InitiumStandardStatus(
                    status = InitiumStatusType.Positive,
                    text = state.alarmHasActivatedText,
                    vector = InitiumIcons.Alarm
                )
            }
            Text(
                text = titleText,
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.body2,
            )
        }
        // The border sits between two paddings. The outer 16dp horizontal padding insets the
        // border from the sheet edges, and the inner 16dp by 12dp padding keeps the text clear of
        // the border line.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .border(
                    1.dp,
                    InitiumTheme.colors.borderColors.default,
                    InitiumTheme.shapes.medium
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = event.eventName,
                modifier = Modifier.fillMaxWidth(),
                style = InitiumTheme.typography.body1Medium,
                textAlign = TextAlign.Center,
                color = InitiumTheme.colors.textColors.primary
            )
            // The date is formatted with the device's default locale, so month names follow the
            // system language rather than the app's own texts.
            Text(
                text = DateTimeUtils.convertDateToString(
                    event.eventDate,
                    DatePatterns.DD_MMMM_HH_MM.value,
                    Locale.getDefault()
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 4.dp,
                        bottom = 16.dp
                    ),
                style = InitiumTheme.typography.caption,
                textAlign = TextAlign.Center,
                color = InitiumTheme.colors.textColors.primary,
            )
            // Both team items use weight 1f, so they split the row width equally after the 12dp
            // gap. For example, a 300dp row gives each team 144dp.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                AlarmCommandItem(
                    name = event.firstTeamName,
                    logoUrl = event.firstTeamLogoUrl,
                    modifier = Modifier.weight(1f)
                )
                AlarmCommandItem(
                    name = event.secondTeamName,
                    logoUrl = event.secondTeamLogoUrl,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // Because fillMaxWidth comes before padding, the button spans the full width and is then
        // inset by 16dp on every side.
        InitiumStandardButton(
            onClick = onClick,
            text = buttonText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

/**
 * Shows one team as a centred 48dp logo above its name. Both teams use the same layout, so the two
 * halves of the row match.
 */
@Composable
private fun AlarmCommandItem(
    name: String,
    logoUrl: String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        ImageComponent(
            url = logoUrl,
            modifier = Modifier.size(48.dp)
        )
        // A long team name is cut to two lines and ends with an ellipsis. This keeps both team
        // columns at a predictable height.
        Text(
            text = name,
            modifier = Modifier.padding(top = 16.dp),
            style = InitiumTheme.typography.body2Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = InitiumTheme.colors.textColors.primary
        )
    }
}

@Preview
@Composable
private fun TalroVoAlarmScreenPreview() {
    InitiumTheme {

    }
}
