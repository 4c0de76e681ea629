package my.beeline.hub.compose.fragment

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * Creates a [ComposeView] for a [Fragment] with optional composition strategy, view
 * [Context], and composable [content].
 */
fun Fragment.fragmentComposeView(
    compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed, // Fragment view lifecycle aware
    context: Context = requireContext(),
    content: @Composable () -> Unit,
): View = ComposeView(context).apply { setFragmentContent(compositionStrategy, content) }

/**
 * Extension function for [ComposeView] to simplify setting composable [content]
 * in a [Fragment]. Sets the [compositionStrategy][ViewCompositionStrategy] and provides a composable
 * function providing the desired view structure.
 */
fun ComposeView.setFragmentContent(
    compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed, // Fragment view lifecycle aware
    content: @Composable () -> Unit,
) {
    // The strategy must be set before setContent so the composition is disposed with the
    // fragment's view, not the fragment itself.
    setViewCompositionStrategy(compositionStrategy)
    // Wraps content in a new lambda; the fragment content is composed once the view is attached to
    // a window.
    setContent { content() }
}
