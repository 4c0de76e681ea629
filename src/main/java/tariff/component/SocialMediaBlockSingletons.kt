/*
 * Gives LoadingPlaceholder's spinner lambda a module-internal top-level name, so callers reuse
 * that one instance.
 */
package tariff.component

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal val loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    LoadingPlaceholder.instance
