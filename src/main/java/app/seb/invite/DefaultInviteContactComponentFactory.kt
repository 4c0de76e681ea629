/*
 * Builds DefaultInviteContactComponent instances by combining the shared add-user dependencies and
 * dialog factory held here with the context, contact, phone number and navigation callbacks the
 * caller passes per screen.
 */
package app.seb.invite

import adduser.AddUserViewModel
import app.di30.DialogFactory
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.navigation.Screen

class DefaultInviteContactComponentFactory(
    private val dependencies: AddUserViewModel.AddUserDependencies,
    private val dialogs: DialogFactory,
) : InviteContactComponent.Factory {

    override fun create(
        componentContext: ComponentContext,
        contactName: String,
        phoneNumber: String,
        onBack: () -> Unit,
        navigateTo: (Screen) -> Unit,
    ): DefaultInviteContactComponent {
        // Each call makes a new component, but its view model still comes from the given context's
        // instance keeper.
        return DefaultInviteContactComponent(
            componentContext = componentContext,
            dependencies = dependencies,
            dialogFactory = dialogs,
            onBack = onBack,
            navigateTo = navigateTo,
            contactName = contactName,
            phoneNumber = phoneNumber,
        )
    }
}
