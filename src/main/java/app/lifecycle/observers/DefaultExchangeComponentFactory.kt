/*
 * Builds DefaultExchangeComponent instances. Each component gets the one ViewModelHolder passed in
 * at construction, while the context, exchange type, error switch and exit callback come from each
 * create call.
 */
package app.lifecycle.observers

import my.beeline.hub.feature.error.api.ErrorContentState
import com.arkivanov.decompose.ComponentContext
import exchange.ui.ExchangeViewModel
import my.beeline.hub.feature.brarilia.ui.content.root.ExchangeExitCallback
import permissions.Permission

internal class DefaultExchangeComponentFactory(
    private val dependencies: ExchangeViewModel.ViewModelHolder
) : ExchangeComponent.ExchangeComponentFactory {

    override fun create(
        componentContext: ComponentContext,
        exchangeType: Permission,
        switchFunction: (ErrorContentState) -> Unit,
        onFinished: ExchangeExitCallback
    ) = DefaultExchangeComponent(
        componentContext = componentContext,
        dependencies = dependencies,
        exchangeType = exchangeType,
        switchFunction = switchFunction,
        onFinished = onFinished
    )
}
