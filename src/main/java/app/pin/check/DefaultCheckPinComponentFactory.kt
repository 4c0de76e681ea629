/*
 * Builds a DefaultCheckPinComponent for each given context, reusing the one CheckPinDependencies
 * bundle and passing the event and state outputs through unchanged.
 */
package app.pin.check

import com.arkivanov.decompose.ComponentContext
import navigation.destinations.RootComponentFactory

internal class DefaultCheckPinComponentFactory(
    private val dependencies: CheckPinViewModel.CheckPinDependencies
) : RootComponentFactory {

    override fun createRootComponent(
        componentContext: ComponentContext,
        eventOutput: (Any?) -> Any?,
        stateOutput: (Any?) -> Any?
    ): DefaultCheckPinComponent {
        return DefaultCheckPinComponent(
            componentContext,
            dependencies,
            eventOutput,
            stateOutput
        )
    }

}
