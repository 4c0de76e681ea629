/*
 * Builds a Compose screen about an alarm for one sports event. The top part holds an optional
 * status row and a headline. Below it, a bordered card shows the event name, its formatted date
 * and both teams side by side. A full-width button sits at the bottom. talroVoAlarmScreen puts
 * TalroVoAlarmContent on a surface with rounded top corners and makes it scroll vertically.
 * TalroVoAlarmContent reads event.isAlarmActivated to choose its texts from state, and
 * alarmCommandItem draws one team. Every label comes from TalroVoComponent.State, and the only
 * interaction is the onClick passed to the button.
 */
package app.talrovo

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.utils.DatePatterns
import app.design.component.ImageComponent
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.status.InitiumStandardStatus
import my.beeline.hub.designsystem.component.status.InitiumStatusType
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.ui.showcase.feature.talroVo.icons.Alarm
import app.designsystem.text.Text
import briretec.talrovo.TalroVoComponent
import app.sport.model.TalroVoEvent
import app.ui.surface.Surface
import java.text.SimpleDateFormat
import java.util.Locale
import theme.AppTheme

/**
 * Shows one team as a 48 dp image above its name. The column's width comes entirely from modifier,
 * so the caller's weight decides how wide each item is. A name longer than two lines is cut with
 * an ellipsis.
 */
@Composable
fun alarmCommandItem(
    label: String,
    imageText: String,
    modifier: Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        ImageComponent(
            imageText,
            modifier = Modifier.size(48.dp),
        )
        Text(
            label,
            modifier = Modifier.padding(top = 16.dp),
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * isAlarmActivated switches three things at once: whether the positive status row appears, which
 * headline is shown, and whether the button reads the online-event text or the remind text.
 */
@Composable
internal fun TalroVoAlarmContent(
    event: TalroVoEvent,
    onClick: () -> Unit,
    state: TalroVoComponent.State,
    modifier: Modifier,
) {
    Column(modifier) {
        // Children here are centered and spaced 8 dp apart, so the extra gap appears only when the
        // status row is shown.
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {

            if (event.isAlarmActivated) {
                InitiumStandardStatus(
                    status = InitiumStatusType.Positive,
                    text = state.alarmHasActivatedText,
                    vector = InitiumIcons.Alarm,
                )
            }
            Text(
                if (event.isAlarmActivated) state.sheetTitleActivated else state.sheetTitleDeactivated,
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline,
            )
        }
        // Padding is applied both before and after the border. The outer 16 dp insets the card
        // from the screen edges, and the inner padding keeps the content off the border line.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(1.dp, AppTheme.colors.border.default, AppTheme.shapes.medium)
            .padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(
                event.eventName,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
            // The date is formatted with the device's default locale, so month names follow the
            // user's language.
            Text(
                SimpleDateFormat(DatePatterns.DD_MMMM_HH_MM.value, Locale.getDefault()).format(event.eventDate),
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 16.dp),
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption,
            )
            // Both items get weight 1f, so the two teams split the row width equally whatever
            // their name lengths. Top alignment keeps the logos level when one name wraps to two
            // lines.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                alarmCommandItem(
                    event.firstTeamName,
                    event.firstTeamLogoUrl,
                    Modifier.weight(1f),
                )
                alarmCommandItem(
                    event.secondTeamName,
                    event.secondTeamLogoUrl,
                    Modifier.weight(1f),
                )
            }
        }
        // The same onClick is passed whichever label is shown, so the button itself does not tell
        // the activated state apart.
        InitiumStandardButton(
            if (event.isAlarmActivated) state.buttonOnlineEventText else state.buttonRemind,
            onClick,
            Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}

@Composable
internal fun talroVoAlarmScreen(
    event: TalroVoEvent,
    onClick: () -> Unit,
    state: TalroVoComponent.State,
    modifier: Modifier = Modifier,
) {
    // Both objects are remembered so the scroll position survives recomposition. The interop
    // connection lets this Compose scroll take part in nested scrolling with an enclosing
    // View-based parent.
    val scrollState = rememberScrollState()
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    Surface(
        modifier,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        color = AppTheme.colors.background.defaultColor,
    ) {
        // nestedScroll is placed before verticalScroll in the chain, which lets the connection
        // receive the scroll events this content produces.
        TalroVoAlarmContent(
            event,
            onClick,
            state,
            Modifier.fillMaxWidth().nestedScroll(nestedScrollConnection).verticalScroll(scrollState),
        )
    }
}
