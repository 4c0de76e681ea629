/*
 * Draws a full-screen Compose layout with a top bar, a scrollable body (divider, heading,
 * illustration, explanatory text) and a bottom action button. Every visible string is looked up by
 * key through the passed LocalizationManager. The screen holds no state of its own. The close icon
 * and the bottom button only forward to the caller's two callbacks, so the caller decides what
 * either action does.
 */
package my.beeline.hub.feature.messenger.ui.permissiondenied

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import spacer.VerticalSpacer

import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.localization.LocalizationManager

/**
 * The close icon calls onCancelClick and the bottom button calls onAllowPermission. The modifier
 * goes only to the Scaffold, not to the inner content.
 */
@Composable
fun PermissionDeniedScreen(
    lm: LocalizationManager,
    onCancelClick: () -> Unit,
    onAllowPermission: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The Scaffold's innerPadding is applied to the outer Column, so the body starts below the top
    // bar instead of under it.
    Scaffold(
        topBar = {
            InitiumTopAppBar(
                title = {
                    Text(lm.getString("messenger.contacts.title"))
                },
                navigationIcon = {
                    IconButton(onClick = onCancelClick) {
                        // A null contentDescription leaves the close button without a spoken label
                        // for screen readers.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        modifier = modifier,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f, false) lets this column shrink to its content but never grow past the
            // space left over by the button. Together with SpaceBetween, this keeps the button
            // pinned at the bottom. When the content is taller than the screen, this column
            // scrolls instead of pushing the button off-screen.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f, false)
            ) {
                Divider(
                    color = InitiumTheme.colors.borderColors.disabled,
                    thickness = 1.dp,
                )
                Text(
                    lm.getString("messages.contacts.list.title"),
                    style = InitiumTheme.typography.subtitle1,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(16.dp),
                    lineHeight = 24.sp
                )
                // Children are centred horizontally, with 16dp padding on each side.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VerticalSpacer(64, Modifier)
                    // The illustration is drawn at a fixed 300dp square and is marked decorative
                    // with a null description.
                    Image(
                        painter = painterResource(R.drawable.permission_denied),
                        contentDescription = null,
                        modifier = Modifier.size(300.dp)
                    )
                    // Copies the subtitle1 style with only the colour changed to the secondary
                    // text colour. Padding is set on the start, top and end only, so nothing is
                    // added below the text.
                    Text(
                        lm.getString("messenger.contacts.permission.error.text"),
                        textAlign = TextAlign.Center,
                        style = InitiumTheme.typography.subtitle1.copy(
                            color = InitiumTheme.colors.textColors.secondary
                        ),
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 12.dp,
                            end = 8.dp
                        )
                    )
                }
            }
            // The button sits outside the scrolling column, so it stays visible whatever the
            // body's height. Its lambda simply calls onAllowPermission.
            InitiumStandardButton(
                text = lm.getString("messenger.contacts.permission.button.text"),
                onClick = {
                    onAllowPermission()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 32.dp
                    ),
                colors = InitiumButtonDefaults.Colors.secondary()
            )
        }
    }
}

/**
 * Preview makes this function render in the IDE's design preview; it takes no parameters.
 */
@Preview
@Composable
fun PreviewDetailScreen() {
    InitiumTheme {
    }
}
