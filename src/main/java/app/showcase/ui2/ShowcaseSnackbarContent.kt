package app.showcase.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import snackbar.StandardSnackbar
import designsystem.icon.Icon
import app.designsystem.snackbar.SnackbarHost
import androidx.compose.material.SnackbarHostState
import app.designsystem.text.Text
import app.theme.AppTheme
import showcase.ShowcaseComponent

/**
 * Content comes from the current state, not from the snackbar data in the host, so a state change
 * redraws a snackbar already on screen.
 */
@Composable
fun ShowcaseSnackbarContent(
    state: ShowcaseComponent.State,
    snackBarHostState: SnackbarHostState,
    modifier: Modifier
) = SnackbarHost(
    hostState = snackBarHostState,
    modifier = modifier,
    snackbar = {
        StandardSnackbar(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 18.dp),
            body = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Without an icon the text column starts flush at the left; with one, the icon
                    // adds 20dp plus a 14dp gap.
                    state.snackBarIcon?.let { icon ->
                        Icon(
                            contentDescription = "Back",
                            modifier = Modifier.padding(end = 14.dp).size(20.dp),
                            painter = painterResource(icon),
                            tint = Color.Unspecified
                        )
                    }
                    Column {
                        // A missing title still renders an empty line, keeping the snackbar height
                        // stable.
                        Text(
                            text = state.snackBarTitle.orEmpty(),
                            style = AppTheme.typography().body,
                            color = AppTheme.colors().content.labelOnColors.primary
                        )
                        // The subtitle line appears only when one is set.
                        state.snackBarSubtitle?.let {
                            Text(
                                text = it,
                                style = AppTheme.typography().caption,
                                color = AppTheme.colors().content.labelOnColors.primary
                            )
                        }
                    }
                }
            }
        )
    }
)
