package settings.content

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that [SelectTabAction] launches on a tab click: scrolls the settings pager to
 * the clicked tab's page with the pager's animation (as `SettingsContent`'s `onTabClick` does).
 * [completion] is the slot of the compiler's suspend-lambda constructor; callers pass null.
 */
class ScrollToIndexLambda(
    private val pagerState: PagerState,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
