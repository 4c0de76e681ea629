/*
 * Jumps a lazy list to a fixed item index, with no animation, when run as a suspend function.
 */
package roaming.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class RoamingScrollCoroutine(
    private val scrollState: LazyListState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        scrollState.scrollToItem(index)
    }
}
