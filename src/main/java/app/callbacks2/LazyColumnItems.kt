package app.callbacks2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyColumnItems(
    val labels: Array<String>,
    val itemContent: (Any?) -> Any?,
    val onAction: () -> Any?,
    val subtitle: String
) : (Any?) -> Any? {
    /**
     * Registers one lazy item per label, with no stable keys; the content type of each item comes
     * from NullLambda, so every item shares one content type.
     */
    override fun invoke(p0: Any?): Any? {
        val labels = labels
        val primes = labels.size
        (p0 as LazyListScope).items(primes, null, NavBackStackFilter(NullLambda.instance, 0, labels), composableLambdaInstance(
            -1043393750,
            true,
            LazyItemContent(labels, itemContent, onAction, subtitle)
        ) as @Composable LazyItemScope.(Int) -> Unit)

        // The LazyListScope receiver is only mutated, so the result carries no value.
        return Unit
    }
}
