/*
 * Draws each snackbar shown by snackBarHostState as an InitiumSnackbar, with an optional icon
 * beside a title and an optional subtitle. The icon and texts are read from
 * ShowcaseComponent.State, not from the SnackbarData the host passes in. The host state therefore
 * only decides when a snackbar appears and disappears, and state must already hold the wanted
 * texts before a snackbar is shown.
 */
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
import my.beeline.hub.designsystem.component.toasts.InitiumSnackbar
import designsystem.icon.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme
import showcase.ShowcaseComponent

@Composable
fun ShowcaseSnackbarContent(
    state: ShowcaseComponent.State,
    snackBarHostState: SnackbarHostState,
    modifier: Modifier
) = SnackbarHost(
    hostState = snackBarHostState,
    modifier = modifier,
    snackbar = {
        InitiumSnackbar(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 18.dp),
            content = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon is drawn only when snackBarIcon is non-null. It is loaded as a
                    // resource through painterResource at 20dp with a 14dp gap before the text.
                    // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                    state.snackBarIcon?.let { icon ->
                        Icon(
                            contentDescription = "Back",
                            modifier = Modifier.padding(end = 14.dp).size(20.dp),
                            painter = painterResource(icon),
                            tint = Color.Unspecified
                        )
                    }
                    Column {
                        // A null title becomes an empty string, so the title Text is always
                        // composed. The subtitle, by contrast, is left out when it is null.
                        Text(
                            text = state.snackBarTitle.orEmpty(),
                            style = InitiumTheme.typography.body1,
                            color = InitiumTheme.colors.textColors.onColor
                        )
                        // When present, the subtitle sits under the title in caption style with
                        // the same on-colour text colour.
                        state.snackBarSubtitle?.let {
                            Text(
                                text = it,
                                style = InitiumTheme.typography.caption,
                                color = InitiumTheme.colors.textColors.onColor
                            )
                        }
                    }
                }
            }
        )
    }
)
