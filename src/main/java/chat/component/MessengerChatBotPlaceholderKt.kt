/*
 * Shows the chatbot welcome view: a title and subtitle from ChatState, then at most four sample
 * prompts drawn as bordered chips in two rows of up to two. Tapping a chip passes its text to
 * onClick. GridItem draws a single chip and is reused for every sample.
 */
package chat.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import app.messenger.chat.ChatContract.ChatState

/**
 * Modifier order sets the chip's layout: the 4dp outer padding comes first, so the border sits
 * inside that gap between neighbouring chips, and the 8dp/4dp padding after the border spaces the
 * text from its outline.
 */
@Composable
fun GridItem(s: String, modifier: Modifier) {
    // This shadows the parameter so that everything chained below starts from the padded modifier.
    val modifier = modifier.padding(4.dp)
    val borderStroke = BorderStroke(1.dp, InitiumTheme.colors.primaryAccentColor)

    Text(
        text = s,
        modifier = modifier
            .border(borderStroke.width, borderStroke.brush, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .wrapContentSize(),
        color = InitiumTheme.colors.primaryAccentColor,
        style = InitiumTheme.typography.caption,
        textAlign = TextAlign.Center
    )
}

@Composable
fun MessengerChatBotPlaceholder(
    state: ChatState,
    modifier: Modifier,
    onClick: (String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.chatBotWelcomeTitle,
            style = InitiumTheme.typography.h4,
            textAlign = TextAlign.Center
        )

        Text(
            text = state.chatBotWelcomeSubtitle,
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.body2,
            textAlign = TextAlign.Center
        )

        // Suggestions are laid out as two rows of two items each
        Row {
            // The first row takes the first two suggestions.
            for (next in state.chatBotSamples.take(2)) {
                // The lambda is remembered with next and onClick as keys, so each recomposition
                // reuses the same click handler unless the sample text or the callback changes.
                val create = remember(next, onClick) { { onClick(next) } }
                // clickable sits before GridItem's own padding in the chain, so the touch area
                // also covers the chip's 4dp outer margin.
                val modifier = Modifier.clickable(
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = create
                )
                
                GridItem(
                    s = next,
                    modifier = modifier
                )
            }
        }

        // With two or fewer samples, this row has no children. With three samples, it shows one
        // chip.
        Row {
            // The second row takes the third and fourth suggestions. Any items after the fourth
            // are not shown.
            for (next in state.chatBotSamples.drop(2).take(2)) {
                val stringCallbackAction = remember(onClick, next) { { onClick(next) } }
                val modifier = Modifier.clickable(
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = stringCallbackAction
                )
                GridItem(
                    s = next,
                    modifier = modifier
                )
            }
        }
    }
}
