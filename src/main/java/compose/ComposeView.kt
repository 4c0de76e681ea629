/*
 * Helpers to build or fill a ComposeView for fragments. The strategy is set before the content,
 * and by default the composition is disposed when the view tree lifecycle is destroyed.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * requireContext throws when the fragment is not attached to a context.
 */
internal fun Fragment.createComposeView(
	viewCompositionStrategy: ViewCompositionStrategy =
		ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
	content: @Composable () -> Unit
) = ComposeView(requireContext()).apply { setComposeContent(viewCompositionStrategy, content) }

internal fun ComposeView.setComposeContent(
	viewCompositionStrategy: ViewCompositionStrategy =
		ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
	content: @Composable () -> Unit
) {
	this.setViewCompositionStrategy(viewCompositionStrategy)
	this.setContent(content)
}
