/*
 * Creates DefaultSyriLixComponent instances. Each create call passes the given context, name and
 * phone straight through, hands over the stored TransferComponent.Factory as the child factory and
 * wires popAction as the close handler. Nothing is cached, so every call yields a new component.
 */
package feature.balancetransfer

import app.di.provider.TransferComponent
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.balancetransfer.screen.root.component.PopAction
import syrilix.DefaultSyriLixComponent
import syrilix.SyriLixComponent

/**
 * Adapts the transfer parent factory to SyriLixComponent.Factory, so share-traffic screens
 * reuse it.
 */
class BalanceTransferComponentFactory(val parentFactory: TransferComponent.Factory) :
    SyriLixComponent.Factory {
    override fun create(
        componentContext: ComponentContext,
        popAction: PopAction,
        name: String,
        phone: String,
    ): DefaultSyriLixComponent {
        return DefaultSyriLixComponent(
            componentContext = componentContext,
            name = name,
            phone = phone,
            factory = parentFactory,
            onClose = popAction,
        )
    }
}
