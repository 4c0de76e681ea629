/*
 * Renders four ContactItem rows stacked in a padded full-size column, so one row composable can be
 * viewed with several contact variants at once. Each row gets its own MessengerBeelineContact
 * built from six positional values and an empty click handler, so tapping a row does nothing.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact

@Composable
internal fun ContactItemPreviewLambda() {
    // The 8 dp spacing goes only between rows, while the 16 dp padding frames the whole column.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ContactItem(
            MessengerBeelineContact(
                "Иван Петров",
                "",
                "+7 000 000 00 00",
                true,
                "Тестовый-1@Jid",
                "Онлайн",
            ),
            onClick = {},
        )
        // A very long display name, for checking how the row lays out text that may not fit on one
        // line.
        ContactItem(
            MessengerBeelineContact(
                "Ультро большое имя и фамилия у пользователя",
                "",
                "+7 000 000 00 00",
                true,
                "Тестовый-2@Jid",
                "Онлайн",
            ),
            onClick = {},
        )
        ContactItem(
            MessengerBeelineContact(
                "Олег Сидоров",
                "",
                "+7 000 000 00 00",
                true,
                "Тестовый-2@Jid",
                "Не в сети",
            ),
            onClick = {},
        )
        // The only entry that passes false for the boolean, and it carries a status text unlike
        // the others.
        ContactItem(
            MessengerBeelineContact(
                "Сергей Смирнов",
                "",
                "+7 000 000 00 00",
                false,
                "Тестовый-2@Jid",
                "Не пользователь Beeline",
            ),
            onClick = {},
        )
    }
}
