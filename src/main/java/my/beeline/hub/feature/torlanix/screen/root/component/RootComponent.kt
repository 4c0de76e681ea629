/*
 * Defines the root navigation contract: an observable stack of children, each wrapping the
 * component that drives one screen, which the root screen matches by type.
 */
package my.beeline.hub.feature.torlanix.screen.root.component

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent
import my.beeline.hub.feature.torlanix.screen.contact.component.ContactComponent
import my.beeline.hub.feature.torlanix.screen.result.ResultComponent

interface RootComponent {

    /**
     * The star-projected configuration type keeps child keys hidden, so consumers see only Child
     * instances.
     */
    val childStack: Value<ChildStack<*, Child>>

    sealed class Child {

        data class Address(
            val component: AddressComponent,
        ) : Child()

        data class Contact(
            val component: ContactComponent,
        ) : Child()

        data class Result(
            val component: ResultComponent,
        ) : Child()
    }
}
