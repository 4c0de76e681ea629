package my.beeline.hub.feature.root.api

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.decompose.component.RenderableComponent

/** The root of the app's Decompose tree, shown by RootFragment. */
interface RootComponent : RenderableComponent {

    /** What the root was opened for: a link from outside or inside the app, the PIN check, or nothing. */
    sealed interface Destination {
        data class External(val url: String) : Destination

        data class Internal(val url: String) : Destination

        data object CheckPin : Destination

        data object None : Destination
    }

    fun interface RootComponentFactory {
        fun create(componentContext: ComponentContext, deeplink: Destination): RootComponent
    }
}
