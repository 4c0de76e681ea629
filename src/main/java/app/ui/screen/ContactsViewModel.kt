/*
 * Holds a list of contacts in a read-only state flow, which starts empty and is replaced whenever
 * a launched load returns.
 */
package app.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ContactsViewModel(
    private val loadContacts: LoadLocalContacts,
) : ViewModel() {
    private val contactsState = MutableStateFlow<List<ContactDomain>>(emptyList())
    val contacts = contactsState.asStateFlow()

    fun loadLocalContacts() {
        viewModelScope.launch {
            contactsState.emit(loadContacts())
        }
    }
}
