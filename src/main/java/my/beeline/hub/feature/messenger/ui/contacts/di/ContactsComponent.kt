/*
 * Defines the contract a contacts screen uses: a state stream to observe, plus user actions for
 * back navigation, refreshing, contact taps, permission settings and localized strings.
 */
package my.beeline.hub.feature.messenger.ui.contacts.di

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact

interface ContactsComponent {

    val state: StateFlow<State>

    fun onBackPressed()

    fun getString(key: String): String

    fun updateContacts()

    fun requestContactPermission(context: Context)

    fun onContactClick(contact: MessengerBeelineContact)

    /**
     * Every field has a default, so State() is the initial value; contacts starts as null, which
     * stays distinguishable from an empty loaded list.
     */
    data class State(
        val isRefreshing: Boolean = false,
        val contacts: List<MessengerBeelineContact>? = null,
        val isLoading: Boolean = false
    )
}
