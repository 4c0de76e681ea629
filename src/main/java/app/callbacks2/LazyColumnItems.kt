/*
 * Fills a LazyListScope with one item per label when invoked. Items have no keys, and their
 * content type comes from NavBackStackFilter kind 0 backed by NullLambda, so every item's type is
 * null. LazyItemContent renders each index.
 */
package app.callbacks2

import androidx.compose.foundation.lazy.LazyListScope

class LazyColumnItems(
    val labels: Array<String>,
    val itemContent: (Any?) -> Any?,
    val onAction: () -> Any?,
    val subtitle: String
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val labels = labels
        val primes = labels.size
        @Suppress("UNCHECKED_CAST")
        val content = LazyItemContent(labels as Array<Any?>, { itemContent(it) }, { onAction() }, subtitle)
        (p0 as LazyListScope).items(primes, null, NavBackStackFilter(NullLambda.instance, 0, labels)) { index ->
            content(this, index)
        }

        return Unit
    }
}
