/*
 * Lays out the leading part of the contact picker's top bar: a back button that calls
 * onBackPressed on the component, followed by the title read through component.getString.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

/**
 * The title of the contact picker's top bar, behind its back arrow.
 */
@Composable
internal fun RechargeBankCardLinkAction(component: ContactsComponent) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = component::onBackPressed) {
            SelectContactScreenBackIconLambda()
        }
        // The title is looked up by key on each recomposition; PreviewContactsComponent returns
        // the key itself, so previews show the raw key.
        Text(
            text = component.getString("messenger.contacts.title"),
            style = InitiumTheme.typography.h4.copy(color = InitiumTheme.colors.textColors.primary),
        )
    }
}
