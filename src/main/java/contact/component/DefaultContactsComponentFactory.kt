/*
 * Builds contacts components. Each call hands the one repository holder the factory was given to
 * the new component, together with that call's context, texts and callbacks.
 */
package contact.component

import app.ui.screen.ContactsViewModel
import app.contract.ContactsContentLocalization
import app.contract.NumberCatalogContract
import com.arkivanov.decompose.ComponentContext

internal class DefaultContactsComponentFactory(private val storeFactory: ContactsViewModel.RepositoryHolder) :
    NumberCatalogContract.Factory {

    override fun create(
        componentContext: ComponentContext,
        props: ContactsContentLocalization,
        onContactSelected: (phone: String, name: String) -> Unit,
        onBack: () -> Unit,
    ): DefaultContactsComponent = DefaultContactsComponent(
        componentContext = componentContext,
        props = props,
        repositoryHolder = storeFactory,
        onContactSelected = onContactSelected,
        onBack = onBack,
    )
}
