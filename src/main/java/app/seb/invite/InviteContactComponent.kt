/*
 * Defines the contract of the invite-contact screen: observable state and localized texts, the
 * back, invite and name-editing actions, and a factory that creates the default implementation.
 */
package app.seb.invite

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.navigation.Screen

interface InviteContactComponent {

    val state: StateFlow<State>
    val localization: StateFlow<Localization>

    fun onBackClick()
    fun onInviteClick()
    fun setContactName(name: String)

    /**
     * create returns the concrete DefaultInviteContactComponent type rather than this interface.
     */
    fun interface Factory {
        fun create(
            componentContext: ComponentContext,
            contactName: String,
            phoneNumber: String,
            onBack: () -> Unit,
            navigateTo: (Screen) -> Unit,
        ): DefaultInviteContactComponent
    }

    data class State(
        val contactName: MutableState<String> = mutableStateOf(""),
        val phoneNumber: String = "",
        val price: String? = null,
        val error: String? = null,
        val btnEnabled: Boolean = false
    )

    data class Localization(
        val appBarTitle: String,
        val additionalPriceTitle: String,
        val phoneHint: String,
        val nameHint: String,
        val inviteButtonText: String
    )
}
