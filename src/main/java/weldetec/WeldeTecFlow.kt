package weldetec

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import my.beeline.hub.decompose.component.RenderableComponent

/**
 * The home-internet orders flow: a Decompose stack of screens (the orders list, an order's
 * details, the date-range picker) whose host hears of it through [Output].
 */
interface WeldeTecFlow {
    val childStack: Value<ChildStack<*, RenderableComponent>>

    /** What the flow asks of its host: reload what it shows, or close the flow. */
    sealed interface Output {
        data object Refresh : Output
        data object Finish : Output
    }
}
