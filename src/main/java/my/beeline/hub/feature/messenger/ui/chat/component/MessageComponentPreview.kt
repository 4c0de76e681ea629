/*
 * Stacks six MessageComponent samples in a full-width padded column for the Android Studio
 * preview. The samples vary the direction flag, the presence of a time label and the text length,
 * so one preview shows both bubble sides with short and wrapping content. Every sample uses
 * MessageStatus.RECEIVED, and all callbacks are empty, so nothing in the preview reacts to input.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.messenger.data.model.MessageStatus

@Preview
@Composable
private fun MessageComponentPreview() {
    // This modifier goes only on the outer column; each message gets its own fillMaxWidth so a
    // bubble can position itself across the full row.
    val defaultModifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)

    Column(
        modifier = defaultModifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Sets neither isIncoming nor time, so it renders with whatever defaults Message declares,
        // as a baseline for the samples that set them.
        MessageComponent(
            message = Message(
                id = "1",
                content = "Hello, how are you?",
                status = MessageStatus.RECEIVED,
            ),
            {},
            {},
            modifier = Modifier.fillMaxWidth(),
        )
        // The first sample that sets a time, on an incoming message, so the time label can be
        // checked on that side.
        MessageComponent(
            message = Message(
                id = "2",
                isIncoming = true,
                content = "I`m fine, thanks",
                time = "23:00",
                status = MessageStatus.RECEIVED,
            ),
            {},
            {},
            modifier = Modifier.fillMaxWidth(),
        )
        // Outgoing with no time, the counterpart of the incoming short message with a time above.
        MessageComponent(
            message = Message(
                id = "3",
                isIncoming = false,
                content = "I`m too)",
                status = MessageStatus.RECEIVED,
            ),
            {},
            {},
            modifier = Modifier.fillMaxWidth(),
        )
        // Incoming with no time, placed after the outgoing one to show a change of side between
        // neighbouring bubbles.
        MessageComponent(
            message = Message(
                id = "4",
                isIncoming = true,
                content = "Wow, that`s great!",
                status = MessageStatus.RECEIVED,
            ),
            {},
            {},
            modifier = Modifier.fillMaxWidth(),
        )
        // The long concatenated text forces the incoming bubble to wrap over several lines while
        // it also carries a time.
        MessageComponent(
            message = Message(
                id = "5",
                isIncoming = true,
                content = "Wow, that`s great!" +
                    "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                    "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
                    "when an unknown printer took a galley of type and scrambled it to make a type specimen book. ",
                time = "23:00",
                status = MessageStatus.RECEIVED,
            ),
            {},
            {},
            modifier = Modifier.fillMaxWidth(),
        )
        // The outgoing long-text case, with a word instead of a clock time, checks wrapping on the
        // other side and a wider time label.
        MessageComponent(
            message = Message(
                id = "6",
                isIncoming = false,
                content = "Wow, that`s great!" +
                    "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                    "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
                    "when an unknown printer took a galley of type and scrambled it to make a type specimen book. " +
                    "It has survived not only five centuries, like Aldus PageMaker including versions of Lorem Ipsum.",
                time = "Вчера",
                status = MessageStatus.RECEIVED,
            ),
            {},
            {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
