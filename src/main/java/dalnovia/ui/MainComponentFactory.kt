/*
 * Builds main components, giving each one the string resources held by the factory together with
 * the caller's context and output callback.
 */
package dalnovia.ui

import com.arkivanov.decompose.ComponentContext

internal class MainComponentFactory(
    private val componentFactory: DalnoViaViewModel.DalnoViaStrings
) : QuareTecMainComponent.Factory  {
    override fun create(
        componentContext: ComponentContext,
        output: (QuareTecMainComponent.Output) -> Unit
    ): DefaultQuareTecMainComponent {
        return DefaultQuareTecMainComponent(componentContext = componentContext,componentFactory = componentFactory, output = output)
    }
}
