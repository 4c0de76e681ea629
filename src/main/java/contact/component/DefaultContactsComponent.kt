/*
 * Serves the contacts screen through the contract it calls into. Texts come from the constructor
 * props. The query and the filtered contacts live in a view model held by the instance keeper.
 * Selection and back go to the parent's callbacks.
 */
package contact.component

import app.ui.screen.ContactsScreen
import app.ui.screen.ContactsViewModel
import app.contract.ContactsContentLocalization
import app.contract.NumberCatalogContract
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.contacts.LocalBeelineContact
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class DefaultContactsComponent(
    private val componentContext: ComponentContext,
    private val props: ContactsContentLocalization,
    repositoryHolder: ContactsViewModel.RepositoryHolder,
    private val onContactSelected: (phone: String, name: String) -> Unit,
    private val onBack: () -> Unit,
) : ComponentContext by componentContext, NumberCatalogContract {

    /**
     * getOrCreate runs this lambda only when no instance is stored yet, so a later component on
     * the same keeper reuses the first view model and the repository it was built with.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        ContactsViewModel(repositoryHolder.repository)
    }

    override fun getQuery(): String = viewModel.query.value

    /** The localized texts the screen shows (the contract's state). */
    override fun getState(): ContactsContentLocalization = props

    /** The contacts filtered by the current query (the view model's search result). */
    @Suppress("UNCHECKED_CAST")
    override fun observeItems(): StateFlow<List<LocalBeelineContact>> =
        viewModel.searchResult as StateFlow<List<LocalBeelineContact>>

    override fun setQuery(value: String) {
        viewModel.query.value = value
    }

    override fun submit(phone: String, name: String) {
        onContactSelected(phone, name)
    }

    override fun onBack() {
        onBack.invoke()
    }

    override fun refresh() {
        // The loaded contacts feed the search (combined with the query into searchResult).
        viewModel.scope.launch {
            // Each call starts its own coroutine in the view model's scope. If two calls overlap,
            // whichever finishes last sets the list.
            viewModel.recentSearches.value = viewModel.repository.loadContacts()
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // The screen receives the component itself, so its reads and writes go through the
        // contract methods above, not straight to the view model.
        ContactsScreen(
            viewModel = this,
            modifier = modifier,
        )
    }
}
