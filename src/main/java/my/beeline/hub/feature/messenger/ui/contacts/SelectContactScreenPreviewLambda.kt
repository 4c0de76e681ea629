/*
 * Builds a full-screen SelectContactScreen by passing it a PreviewContactsComponent created from a
 * fixed ContactsComponent.State. The state is settled, neither loading nor refreshing, and holds
 * the four sample contacts used by the single-row preview.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

@Composable
internal fun SelectContactScreenPreviewLambda() {
    // The same four contacts as the row preview, including the long-name entry and the one with
    // false for its boolean, so the list screen can be checked against those cases.
    val component = PreviewContactsComponent(
        ContactsComponent.State(
            isLoading = false,
            contacts = listOf(
                MessengerBeelineContact(
                    "Иван Петров",
                    "",
                    "+7 000 000 00 00",
                    true,
                    "Тестовый-1@Jid",
                    "Онлайн",
                ),
                MessengerBeelineContact(
                    "Ультро большое имя и фамилия у пользователя",
                    "",
                    "+7 000 000 00 00",
                    true,
                    "Тестовый-2@Jid",
                    "Онлайн",
                ),
                MessengerBeelineContact(
                    "Олег Сидоров",
                    "",
                    "+7 000 000 00 00",
                    true,
                    "Тестовый-2@Jid",
                    "Не в сети",
                ),
                MessengerBeelineContact(
                    "Сергей Смирнов",
                    "",
                    "+7 000 000 00 00",
                    false,
                    "Тестовый-2@Jid",
                    "Не пользователь Beeline",
                ),
            ),
            isRefreshing = false,
        )
    )
    // The screen gets its data only from the component, and the modifier makes it fill the whole
    // preview area.
    SelectContactScreen(
        component = component,
        modifier = Modifier.fillMaxSize(),
    )
}
