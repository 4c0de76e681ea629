package contactactions

import android.content.Context
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

/**
 * The answer to the contacts permission request: once it is granted the contacts are loaded;
 * a refusal sends the user to the app's settings page, where it can still be granted.
 */
internal class PermissionResultAction(
    private val component: ContactsComponent,
    private val context: Context,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            component.updateContacts()
        } else {
            component.requestContactPermission(context)
        }
    }
}
