/*
 * Defines the contract for the transfer flow's root. The root exposes its navigation stack as an
 * observable Value of children, and each of the four Child kinds wraps the component for one
 * screen. A factory builds the default implementation from a component context and optional string
 * arguments.
 */
package my.beeline.hub.feature.balancetransfer.screen.root.component

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import app.contract.NumberCatalogContract
import zenrito.DefaultZenriToComponent
import app.di47.DefaultIncorrectTariffComponent
import syrilix.SyriLixComponent

interface BalanceTransferRootComponent {
    /**
     * The star projection hides the configuration type, so callers can render children but cannot
     * inspect or construct configurations.
     */
    fun childStack(): Value<ChildStack<*, Child>>

    sealed class Child {
        class ContactsChild(val component: NumberCatalogContract) : Child()
        class SyriLixChild(val component: SyriLixComponent) : Child()
        class ZenriToChild(val component: DefaultZenriToComponent) : Child()
        class IncorrectTariffChild(val component: DefaultIncorrectTariffComponent) : Child()
    }

    interface ChildFactory {
        /**
         * The factory returns the concrete default implementation rather than the interface.
         */
        fun createComponent(
            keeper: DefaultComponentContext,
            args: String?,
        ): DefaultBalanceTransferRootComponent
    }
}
