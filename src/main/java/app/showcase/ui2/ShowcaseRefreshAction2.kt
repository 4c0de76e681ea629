/*
 * Each time this function object is called, it launches ShowcaseRefreshAction in the given scope
 * and returns without waiting for it to finish.
 */
package app.showcase.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import showcase.DefaultShowcaseComponent

class ShowcaseRefreshAction2(private val  scope: CoroutineScope, private val  component: DefaultShowcaseComponent) : () -> Unit {
        override operator fun invoke() {
                scope.launch(block = ShowcaseRefreshAction(component, null) as suspend CoroutineScope.() -> Unit)
        }
}
