/*
 * Declares the root flow's contract: a child stack whose entries are Output values, each wrapping
 * one screen's component so the UI can choose what to draw by checking the subclass.
 */
package my.beeline.hub.feature.torlanix.screen.root.component

import address.AddressComponentImpl
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import my.beeline.hub.feature.torlanix.screen.contact.component.ContactComponent
import torlanix.result.ResultPresenter

interface TorlaNixRootComponent {
    val childStack: Value<ChildStack<*, Output>>
    sealed class Output{
        data class Address(val component: AddressComponentImpl): Output()
        data class Contact(val component: ContactComponent): Output()
        data class Result(val component: ResultPresenter): Output()
    }
}
