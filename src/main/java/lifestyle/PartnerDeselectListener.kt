/*
 * Builds a partner click callback that passes the shared sheet and loading state, plus the tapped
 * partner, to handlePartnerClick with false as the final flag.
 */
package lifestyle

import app.lifestyle.LifestyleItem as Partner
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

/**
 * Differs from partnerSelectListener only in passing false instead of true.
 */
internal fun partnerDeselectListener(
    scope: CoroutineScope,
    selectedPartnerTitle: MutableState<String>,
    selectedPartnerSubtitle: MutableState<String>,
    isLoading: MutableState<Boolean>,
    isAccountAccessBottomSheetShow: MutableState<Boolean>,
    isBottomSheetShow: MutableState<Boolean>,
    bottomSheetPresenter: ModalSheetState,
): (Partner) -> Unit = { partner ->
    handlePartnerClick(
        scope,
        selectedPartnerTitle,
        selectedPartnerSubtitle,
        isLoading,
        isAccountAccessBottomSheetShow,
        isBottomSheetShow,
        bottomSheetPresenter,
        partner,
        false
    )
}
