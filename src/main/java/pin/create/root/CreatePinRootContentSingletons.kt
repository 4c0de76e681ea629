package pin.create.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.contract.SlotContentRenderer
import stack.StackChild.RootChildConfig

/**
 * Non-capturing composable lambdas used by [CreatePinRootContent].
 */
internal object CreatePinRootContentSingletons {
    /** Renders the child's [SlotContentRenderer] filling the available size. */
    val contentLambda: @Composable (RootChildConfig) -> Unit = { config ->
        val slot = config.activeSlot as SlotContentRenderer
        slot.renderContent(Modifier.fillMaxSize())
    }
}
