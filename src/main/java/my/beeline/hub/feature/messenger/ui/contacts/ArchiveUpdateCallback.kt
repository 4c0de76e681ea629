/*
 * Shows a refresh icon button whose tap calls updateContacts on the given ContactsComponent; the
 * icon has no content description, so screen readers get no label for it.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

/**
 * The top bar's action: loads the contacts again.
 */
@Composable
internal fun ArchiveUpdateCallback(component: ContactsComponent) {
    IconButton(onClick = component::updateContacts) {
        Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null)
    }
}
