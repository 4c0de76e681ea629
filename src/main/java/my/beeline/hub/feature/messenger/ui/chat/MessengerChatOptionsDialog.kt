/*
 * Draws a panel with two tappable rows, reply above copy, each with an icon and a label looked up
 * through LocalizationManager. Taps go back to the caller through the two callbacks. The
 * composable keeps no state, so the caller decides when to show it and what each action does.
 */
package my.beeline.hub.feature.messenger.ui.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.localization.LocalizationManager

import org.koin.compose.koinInject

@Suppress("FunctionNaming")
@Composable
fun MessengerChatOptionsDialog(
    onCopyClick: () -> Unit,
    onReplyClick: () -> Unit,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject(),
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        color = InitiumTheme.colors.backgroundColors.secondary,
    ) {
        Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier
                    .clickable { onReplyClick() }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null content description, accessibility services read only the row's
                // label text for this icon.
                Icon(painter = painterResource(R.drawable.ic_reply), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(
                    text = manager.getString("messenger.chat.action.reply.text"),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = InitiumTheme.typography.subtitle1Medium,
                )
            }
            Row(
                modifier = Modifier
                    .clickable { onCopyClick() }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painter = painterResource(R.drawable.ic_copy), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(
                    text = manager.getString("messenger.chat.action.copy.text"),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = InitiumTheme.typography.subtitle1Medium,
                )
            }
            // Adds 16.dp of empty space below the copy row.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }


}

@Suppress("FunctionNaming")
@Preview
@Composable
private fun PreviewOnBoarding() {
    InitiumTheme {
        // Both callbacks do nothing here, and the manager comes from Koin as in normal use.
        MessengerChatOptionsDialog(onCopyClick = {}, onReplyClick = {})
    }
}
