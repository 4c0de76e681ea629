/*
 * Renders a single contact row in a lazy list: the contact at the given index, then a divider
 * below it. The click handler is built from the shared component.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import contactactions.ContactClickAction
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

internal class ItemsContent(
    private val items: List<MessengerBeelineContact>,
    private val component: ContactsComponent,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the list lookup throws. A new click action object is
        // created every time this runs.
        ContactItem(
            contact = items[index],
            onClick = ContactClickAction(component),
        )
        Divider(color = InitiumTheme.colors.surfaceColors.onSecondary)
    }
}
