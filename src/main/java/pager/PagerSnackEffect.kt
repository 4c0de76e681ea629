/*
 * Watches the pager's current page through snapshotFlow and, on each page change, calls
 * onPageShown on one of two presenters from the pager component. collect does not return on its
 * own, so this call suspends until its coroutine is cancelled. The loading flag of the UI state
 * and the feature state's availability and failure flags pick the presenter.
 */
package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import simply.card.JalleVioContract

// Tells the presenter of the card on the shown page that it became visible.
internal suspend fun PagerSnackEffect(
    pagerState: PagerState,
    shouldShow: MutableState<Boolean>,
    stateHolder: JalleVioContract.FeatureState,
    component: PagerComponent,
    snackState: State<JalleVioContract.UiState>
) {
    snapshotFlow { pagerState.currentPage }.collect { page ->
        if (page == 1 || (shouldShow.value && !snackState.value.isLoading)) {
            if (!snackState.value.isLoading) {
                if (stateHolder.isAvailable && !stateHolder.fail) {
                    component.simplyPresenter().onPageShown()
                } else {
                    component.simplyContractPresenter().onPageShown()
                }
            } else {
                // Reached only for page 1 while loading, because the other half of the outer
                // condition requires not loading.
                component.simplyContractPresenter().onPageShown()
            }
        }
    }
}
