/*
 * Declares the flow's public contract: a factory, the observable child stack, and the sealed set
 * of screen wrappers a UI can render.
 */
package my.beeline.hub.feature.seb.screen.root.component

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import app.seb.invite.InviteContactComponent
import app.onboarding2.RootSection

interface SebRootComponent {
    fun interface ComponentFactory {
        fun create(
            componentContext: DefaultComponentContext,
            startScreen: RootSection,
        ): DefaultSebRootComponent
    }

    /**
     * Each child wraps exactly one component. Details and NoMoney are internal, so code outside
     * this module cannot name them and needs an else branch when matching.
     */
    sealed class Child {
        data class Users(val component: app.seb.root.RootComponent) : Child()
        data class AddUser(val component: InviteContactComponent) : Child()
        data class Contacts(val component: app.contract.NumberCatalogContract) : Child()
        internal data class Details(val component: app.seb.invite2.SebInviteComponentImpl) : Child()
        internal data class NoMoney(val component: app.splash.NoMoneyComponent) : Child()
    }

    /**
     * Holds the current stack; the last entry is the visible child.
     */
    val childStack: Value<ChildStack<*, Child>>
}
