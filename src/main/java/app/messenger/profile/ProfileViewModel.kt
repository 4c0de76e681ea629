/*
 * Holds the profile screen's state flow and its one-off snackbar events. Its block, unBlock and
 * start calls each launch a coroutine in the view model's scope that runs the blockContact,
 * unblockContact or startProfile extension. loadContactName resolves the name shown for a jid.
 */
package app.messenger.profile

import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import app.provider.Provider
import app.viewmodel2.ScopedViewModel
import messenger3.AvailabilityChecker
import messenger3.ChatNotifier
import util.DisplayNameResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.navigation.Router
import app.messenger.profile2.SnackbarEvent
import app.messenger.profile2.State2

class ProfileViewModel(
    val session: Translator,
    val blockUseCase: ChatNotifier,
    val unblockUseCase: AvailabilityChecker,
    router: Router,
    val resourceProvider: Provider,
) : ScopedViewModel() {

    val uiState = MutableStateFlow(State2())
    /**
     * With no replay, a snackbar emitted while nothing collects is lost.
     */
    val effects = MutableSharedFlow<SnackbarEvent>()
    var contact: MessengerContact? by flowDelegate()
    var jid: String? by flowDelegate()

    fun block() {
        scope.launch { blockContact() }
    }

    fun unBlock() {
        scope.launch { unblockContact() }
    }

    fun start(jid: String, contact: MessengerContact) {
        scope.launch { startProfile(jid, contact) }
    }

    suspend fun loadContactName(jid: String?): String {
        // Keeps everything before the first @, so 7701@host becomes 7701; a string without @ is
        // kept whole, and a null jid stays null.
        val targetJid = jid?.substringBefore("@")
        // Load contact from resource provider
        val contact = resourceProvider.provide().firstOrNull {
            it.jid == targetJid
        }
        // Uses the contact's display name if there is one, otherwise DisplayNameResolver's result,
        // and finally an empty string.
        return contact?.displayName?.let { it } ?: DisplayNameResolver.resolve(targetJid) ?: ""
    }
}
