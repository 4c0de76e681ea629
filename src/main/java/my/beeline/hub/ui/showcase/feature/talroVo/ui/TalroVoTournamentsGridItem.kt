/*
 * Renders one row of a tournament list: a date and time badge with an optional alarm status, the
 * two competing teams, and an action button. ShowCommandsLayout stacks the two team rows, and
 * TalroVoTournamentsGridItem places it between the badge column and the button. The event's online
 * and alarm flags choose the button colors, the button label and the badge text, and the label
 * strings come from the UI state. The button calls onAlarmClick for events that are not online and
 * onItemClick for online ones.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.status.InitiumStandardStatus
import my.beeline.hub.designsystem.component.status.InitiumStatusType
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.icons.Alarm
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.talroVoMockItems
import my.beeline.hub.utils.DatePatterns
import my.beeline.hub.utils.DateTimeUtils

@Composable
fun ShowCommandsLayout(event: TalroVoEvent, modifier: Modifier = Modifier) {
    // Each team gets a 24dp logo beside its name, and the first row sits above the second.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The first logo loads through Coil's AsyncImage with no content description, while
            // the second goes through ImageComponent below.
            AsyncImage(
                model = event.firstTeamLogoUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            // Long team names wrap to at most two lines and then end in an ellipsis, so the row
            // height stays bounded.
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = event.firstTeamName,
                style = InitiumTheme.typography.body2Medium,
                color = InitiumTheme.colors.textColors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageComponent(
                url = event.secondTeamLogoUrl,
                modifier = Modifier
                    .size(24.dp)
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = event.secondTeamName,
                style = InitiumTheme.typography.body2Medium,
                color = InitiumTheme.colors.textColors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Composable
fun TalroVoTournamentsGridItem(
    uiState: SportShowcaseComponent.State,
    talroVoEvent: TalroVoEvent,
    onItemClick: () -> Unit,
    onAlarmClick: (TalroVoEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // animateContentSize animates size changes of the whole row, such as the alarm status
    // appearing or the button label changing length.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Colors depend only on the online flag: an offline event gets secondary colors whether or
        // not its alarm is set.
        val buttonColors = if (talroVoEvent.isEventOnline) {
            InitiumButtonDefaults.Colors.primary()
        } else {
            InitiumButtonDefaults.Colors.secondary()
        }
        // Online takes priority over the alarm. An online event with isAlarmActivated true still
        // shows buttonOnlineEventText, and only offline events choose between cancel and remind.
        val buttonText = if (talroVoEvent.isEventOnline) {
            uiState.buttonOnlineEventText
        } else if (talroVoEvent.isAlarmActivated) {
            uiState.buttonCancel
        } else {
            uiState.buttonRemind
        }
        // IntrinsicSize.Max sizes this column to its widest child, so the badge's fillMaxWidth
        // matches that width instead of stretching across the row.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .padding(end = 8.dp)
        ) {
            // Modifier order matters here: the bottom padding comes before clip and background, so
            // the 4dp gap under the badge stays unpainted, and the last padding insets the text
            // inside the shaded shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
                    .clip(InitiumTheme.shapes.extraSmall)
                    .background(InitiumTheme.colors.backgroundColors.secondary)
                    .padding(horizontal = 9.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Online events show the fixed timeStartOnlineEventText label, and other events
                // show the day and month of eventDate. The time line below is shown in both cases.
                Text(
                    text = if (talroVoEvent.isEventOnline)
                        uiState.timeStartOnlineEventText
                    else
                        DateTimeUtils.convertDateToString(
                            talroVoEvent.eventDate,
                            DatePatterns.DD_MM_BY_DOT.value
                        ),
                    style = InitiumTheme.typography.overline,
                    color = dateTitleColor,
                    letterSpacing = 0.15.sp
                )
                Text(
                    text = DateTimeUtils.convertDateToString(
                        talroVoEvent.eventDate,
                        DatePatterns.HH_MM_BY_COLON.value
                    ),
                    style = InitiumTheme.typography.subtitle2,
                    color = InitiumTheme.colors.textColors.primary,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // The alarm status appears under the same condition that makes the button read
            // buttonCancel: alarm set and event not online.
            if (talroVoEvent.isAlarmActivated && !talroVoEvent.isEventOnline) {
                InitiumStandardStatus(
                    status = InitiumStatusType.Positive,
                    vector = InitiumIcons.Alarm
                )
            }
        }
        // This is the only weighted child of the Row, so the team names take whatever width the
        // badge column and the button leave.
        ShowCommandsLayout(talroVoEvent, Modifier.weight(2f))
        // uiState.isButtonsEnabled controls the button for every row built from the same state.
        InitiumButton(
            modifier = Modifier.padding(start = 8.dp),
            enabled = uiState.isButtonsEnabled,
            colors = buttonColors,
            onClick = {
                if (!talroVoEvent.isEventOnline) {
                    // Offline events pass the event itself to the alarm handler, while online
                    // events call onItemClick, which takes no argument.
                    onAlarmClick(talroVoEvent)
                } else {
                    onItemClick()
                }
            }
        ) { Text(text = buttonText, style = InitiumTheme.typography.subtitle2Medium) }
    }
}

@Preview
@Composable
private fun TalroVoTournamentGridPreview() {
    // The item reads typography, colors and shapes through InitiumTheme, so the preview is placed
    // inside it.
    InitiumTheme {
        // Shows the mock rail's first event with blank labels.
        TalroVoTournamentsGridItem(
            uiState = SportShowcaseComponent.State("", "", "", "", "", "", "", "", ""),
            talroVoEvent = talroVoMockItems.talroVoEvent.first(),
            onItemClick = {},
            onAlarmClick = {}
        )
    }
}

/**
 * An opaque ARGB color that is fixed rather than taken from the theme, and it is used only for the
 * badge's upper date line.
 */
val dateTitleColor = Color(color = 0xFF403965)
