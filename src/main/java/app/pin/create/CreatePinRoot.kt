/*
 * Declares a renderable component whose Factory builds a DefaultCreatePinRootComponent from a
 * Decompose context and a callback that receives each emitted Destination: Main, NavigateBack, a
 * Deeplink carrying a URL, or Nothing.
 */
package app.pin.create

import my.beeline.hub.decompose.component.RenderableComponent
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.pin.feature.create.root.DefaultCreatePinRootComponent

interface CreatePinRoot : RenderableComponent {

    sealed interface Destination {

        data object Main : Destination

        data object NavigateBack : Destination

        data class Deeplink(
            val url: String,
        ) : Destination

        data object Nothing : Destination
    }

    /**
     * As a fun interface, a lambda can stand in for the Factory.
     */
    fun interface Factory {

        /**
         * Callers pass the function that receives the destinations this component emits.
         */
        fun create(
            componentContext: ComponentContext,
            onDestination: (Destination) -> Unit,
        ): DefaultCreatePinRootComponent

    }
}
