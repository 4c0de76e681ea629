/*
 * Public entry point that builds the internal DefaultErrorComponent, passing context, initial
 * state and button callback straight through, so callers depend only on the ErrorComponent
 * interface.
 */
package error

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.error.api.ErrorComponent
import my.beeline.hub.feature.error.api.ErrorContentState

class DefaultErrorComponentFactory : ErrorComponent.Factory {

    override fun create(
        componentContext: ComponentContext,
        initialState: ErrorContentState,
        onButtonClick: () -> Unit
    ): ErrorComponent = DefaultErrorComponent(
        componentContext = componentContext,
        initialState = initialState,
        onButtonClick = onButtonClick,
    )
}
