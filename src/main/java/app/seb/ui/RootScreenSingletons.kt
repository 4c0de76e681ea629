/*
 * Holds the composable lambda that picks a screen for the active child of the root stack;
 * SebRootScreen passes it to Children as content. Keeping it in an object means one lambda
 * instance is shared across calls.
 */
package app.seb.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import adduser.AddUserScreen
import androidx.compose.runtime.remember
import app.seb.faq.SebDetailsComponent
import app.seb.faq.SebDetailsScreen
import com.arkivanov.decompose.value.MutableValue
import app.ui.screen.ContactsScreen
import app.users.usersScreen
import com.arkivanov.decompose.Child
import my.beeline.hub.feature.seb.screen.root.component.SebRootComponent

internal object RootScreenSingletons {
    // Renders the screen that belongs to the active child of the root stack.
    val rootScreenLambda: @Composable (Child.Created<*, SebRootComponent.Child>) -> Unit = { child ->
        when (val component = child.instance) {
            is SebRootComponent.Child.Users -> usersScreen(component.component, null)
            is SebRootComponent.Child.AddUser -> AddUserScreen(component.component, Modifier)
            is SebRootComponent.Child.Contacts -> ContactsScreen(component.component, Modifier)
            is SebRootComponent.Child.Details -> {
                val details = component.component
                // The details screen's close exits the flow (primary), its invite runs the root action (secondary).
                SebDetailsScreen(remember(details) {
                    // Adapts the details child to the SebDetailsComponent interface that
                    // SebDetailsScreen takes.
                    object : SebDetailsComponent {
                        /**
                         * Copies details.state once when the adapter is built. Because remember is
                         * keyed on details, the adapter and this copy are rebuilt only when a
                         * different details component arrives.
                         */
                        override val state = MutableValue(details.state.value)
                        override fun onCloseClick() = details.onPrimaryClick()
                        override fun onInviteClick() = details.onSecondaryClick()
                    }
                }, Modifier.fillMaxSize(1.0f))
            }
            is SebRootComponent.Child.NoMoney -> component.component.Render(Modifier.fillMaxSize(1.0f))
        }
    }
}
