/*
 * Draws a Compose screen with a top bar whose back arrow calls onCancelClick, a scrollable body
 * with a translated title, an info image and explanatory text, and a button below it that calls
 * onAllowPermission. Every visible string is looked up by key through the given Translator. The
 * screen keeps no state of its own, so the caller decides what cancelling and allowing do.
 */
package permissiondenied

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import theme.AppTheme
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.designsystem.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import localization.Translator
import my.beeline.hub.R
import scaffold.Scaffold
import ui.divider.Divider

/**
 * The modifier parameter is applied only to the outer Scaffold; every inner element builds its own
 * Modifier from scratch.
 */
@Composable
fun PermissionDeniedScreen(
    lm: Translator,
    onCancelClick: () -> Unit,
    onAllowPermission: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold passes contentPadding for the top bar, and the content Column applies it so the
    // body starts below the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            InitiumTopAppBar(
                title = { Text(lm.translate("messages.contacts.navigation.title")) },
                navigationIcon = {
                    InitiumIconButton(onClick = onCancelClick) {
                        // The arrow painter is fetched by passing currentComposer and 0
                        // explicitly; taps are handled by the enclosing button, which calls
                        // onCancelClick.
                        Icon(
                            contentDescription = null,
                            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
                        )
                    }
                }
            )
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // прокручиваемая часть над кнопкой
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false)
                ) {
                    // The divider is the first child of the scrolling column, so it scrolls away
                    // with the content instead of staying pinned under the bar.
                    Divider(color = AppTheme.colors.border.disabled)
                    // The title has 16.dp padding on every side and a 24.sp line height, using the
                    // theme body style.
                    Text(
                        modifier = Modifier
                            .padding(16.dp),
                        text = lm.translate("messages.contacts.list.title"),
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        style = AppTheme.typography.body
                    )
                    // Inside verticalScroll the height bound is unbounded, so fillMaxSize
                    // effectively fills only the width here and the height follows the children,
                    // while the content is centred horizontally.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = 16.dp
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A fixed 64.dp gap separates the title from the image.
                        Spacer(
                            modifier = Modifier
                                .height(64.dp)
                        )
                        // A 300.dp decorative image; a null contentDescription keeps accessibility
                        // services from announcing it.
                        Image(
                            painter = painterResource(
                                R.drawable.ic_info_rounded
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(300.dp)
                        )
                        // Copies the body style with the label.tretiary colour, and uses 8.dp side
                        // and 12.dp top padding so the text sits just under the image.
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = 8.dp,
                                    top = 12.dp,
                                    end = 8.dp
                                ),
                            text = lm.translate("messenger.contacts.permission.error.text"),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body.copy(color = AppTheme.colors.label.tretiary)
                        )
                    }
                }
                // The scrollable column above has weight(1f, fill = false), so it takes at most
                // the height left after this button is measured and long text scrolls instead of
                // pushing the button off screen; SpaceBetween keeps the button at the bottom when
                // the content is short.
                InitiumStandardButton(modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 32.dp
                    ),
                    onClick = onAllowPermission,
                    text = lm.translate("messenger.contacts.permission.button.text"),
                    colors = InitiumButtonDefaults.Colors.secondary())
            }
        }
    )
}
