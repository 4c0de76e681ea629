/*
 * Implements the contacts screen contract as a Decompose component. Most calls go to a
 * ContactsViewModel that Koin resolves and the component's instance keeper holds, so the screen
 * state outlives the component. String lookups go to LocalizationManager. Only the permission
 * action is handled here, by opening the app's system settings page.
 */
package my.beeline.hub.feature.messenger.ui.contacts.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import my.beeline.hub.feature.messenger.ui.contacts.ContactsViewModel
import my.beeline.hub.localization.LocalizationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultContactsComponent(
    private val componentContext: ComponentContext,
    private val localizationManager: LocalizationManager
) : ContactsComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate runs the Koin lookup only when the keeper holds no ContactsViewModel yet.
     * Otherwise it returns the held one, so loaded contacts are not fetched again.
     */
    private val viewModel: ContactsViewModel = instanceKeeper.getOrCreate { get<ContactsViewModel>() }

    /**
     * The view model's flow is exposed as is, so the UI observes the same stream the view model
     * writes.
     */
    override val state: StateFlow<ContactsComponent.State> = viewModel.state

    override fun getString(key: String): String {
        return localizationManager.getString(key)
    }

    override fun onBackPressed() {
        viewModel.onBackClick()
    }

    override fun updateContacts() {
        viewModel.loadContacts()
    }

    /**
     * The permission is not requested in a dialog here; the user is sent to this app's details
     * page in system settings, addressed by a package URI built from the context's package name.
     */
    override fun requestContactPermission(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        // NEW_TASK lets startActivity work when the given context is not an Activity, such as the
        // application context.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(flags)
        context.startActivity(intent, null)
    }

    override fun onContactClick(contact: MessengerBeelineContact) {
        viewModel.openContactScreen(contact)
    }
}
