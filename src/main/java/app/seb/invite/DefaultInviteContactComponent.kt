/*
 * Implements the invite-contact screen on top of an AddUserViewModel held in the component's
 * instance keeper. State and localization come straight from the view model. The contact name is
 * edited in place through the MutableState inside the current phone state. An invite click builds
 * a SEB_CREATE_INVITE dialog command from that state and passes it to navigateTo, and the phone
 * number is validated again on each start.
 */
package app.seb.invite

import adduser.AddUserViewModel
import app.di30.DialogFactory
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.subscribe
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.navigation.Screen

class DefaultInviteContactComponent(
    componentContext: ComponentContext,
    dependencies: AddUserViewModel.AddUserDependencies,
    private val dialogFactory: DialogFactory,
    private val onBack: () -> Unit,
    private val navigateTo: (Screen) -> Unit,
    private val contactName: String,
    phoneNumber: String
) : ComponentContext by componentContext, InviteContactComponent {

    /**
     * getOrCreate builds the view model only when the keeper holds none, so contactName and
     * phoneNumber seed it only on first creation.
     */
    private val viewModel: AddUserViewModel = instanceKeeper.getOrCreate {
        AddUserViewModel(
            preferences = dependencies.preferences,
            phoneValidator = dependencies.phoneValidator,
            phoneNumbers = dependencies.phoneNumbers,
            contactName = contactName,
            phoneNumber = phoneNumber,
        )
    }

    override val state: StateFlow<InviteContactComponent.State> = viewModel.phoneState
    override val localization: StateFlow<InviteContactComponent.Localization> = viewModel.localization

    override fun onBackClick() {
        onBack()
    }

    override fun onInviteClick() {
        // An emptied name field falls back to the name the component was created with.
        val inviterContactName = viewModel.phoneState.value.contactName.value.takeIf { it.isNotEmpty() } ?: contactName
        val command = dialogFactory.createDialog(
            "action" to "SEB_CREATE_INVITE",
            "extraAccount" to viewModel.phoneState.value.phoneNumber,
            "extraAccountName" to inviterContactName
        )
        navigateTo(command)
    }

    override fun setContactName(name: String) {
        // Writes into the MutableState of the current State rather than emitting a new State, so
        // the flow keeps the same value object and only readers of contactName see the change.
        viewModel.phoneState.value.contactName.value = name
    }

    init {
        // Re-validate the phone number whenever the component starts.
        lifecycle.subscribe(onStart = viewModel::validatePhone)
    }
}
