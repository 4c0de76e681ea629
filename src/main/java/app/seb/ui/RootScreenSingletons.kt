package app.seb.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import adduser.AddUserScreen
import app.contacts.ContactsScreen
import app.navigation.StackChild.RootChildConfig
import app.users.usersScreen
import my.beeline.hub.feature.seb.screen.root.component.SebRootComponent

/**
 * Holding the lambda in an object keeps one instance across recompositions instead of allocating a
 * new one each time.
 */
internal object RootScreenSingletons {
    // Renders the screen that belongs to the active child of the root stack.
    val rootScreenLambda: @Composable (RootChildConfig) -> Unit = { child ->
        when (val component = child.component) {
            is SebRootComponent.Child.UsersChild -> usersScreen(component.component, null)
            is SebRootComponent.Child.AddUserChild -> AddUserScreen(component.component)
            is SebRootComponent.Child.ContactsChild -> ContactsScreen(component.component, null)
            is SebRootComponent.Child.DetailsChild -> component.component.Content(f_2.d(Modifier, 1.0f))
            is SebRootComponent.Child.NoMoneyChild -> component.component.Content(f_2.d(Modifier, 1.0f))
        }
    }
}
