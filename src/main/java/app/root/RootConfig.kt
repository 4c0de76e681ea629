/*
 * Extends the slot renderer contract with the destinations a root can start at, and a factory that
 * builds a DefaultRootComponent for one of them.
 */
package app.root

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.root.impl.DefaultRootComponent

interface RootConfig : SlotContentRenderer {
    sealed interface Destination {
        data class Internal(val url: String) : Destination
        data class External(val url: String) : Destination
        data object CheckPin : Destination
        data object None : Destination
    }

    /**
     * A fun interface, so a plain lambda can serve as the factory.
     */
    fun interface RootComponentFactory {
        fun create(
            contextHolder: ComponentContext,
            destination: Destination,
        ): DefaultRootComponent
    }
}
