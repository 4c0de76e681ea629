/*
 * Builds the body of the lifestyle modal sheet as a ColumnScope lambda that reads the shared
 * MutableState flags each time it composes. When the account-access flag is set and loading has
 * finished, it shows the account-access content, whose continue action hides the sheet in a
 * coroutine on scope. Otherwise, if the sheet flag is set, it shows the full partner grid wired to
 * the select listener. With neither flag set, it draws nothing.
 */
package lifestyle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.popup.ModalSheetState
import app.lifestyle.di.LifestyleComponent.State as LifestyleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun lifestyleBottomSheetContent(
    isLoading: MutableState<Boolean>,
    isError: MutableState<Boolean>,
    scope: CoroutineScope,
    bottomSheetPresenter: ModalSheetState,
    isAccountAccessBottomSheetShow: MutableState<Boolean>,
    isBottomSheetShow: MutableState<Boolean>,
    state: MutableState<LifestyleState>,
    selectedPartnerTitle: MutableState<String>,
    selectedPartnerSubtitle: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    if (isAccountAccessBottomSheetShow.value && !isLoading.value) {
        // Checked first, so this branch wins when both sheet flags are true.
        AccountAccessContent(
            onContinue = {
                scope.launch {
                    bottomSheetPresenter.hide()
                }
            }
        )
    } else if (isBottomSheetShow.value) {
        // remember keeps one no-op lambda across recompositions; with showAll true the grid never
        // shows the link that would call onShowBottomSheet.
        LifeStyleItemsGrid(
            state = state.value,
            onShowBottomSheet = remember { {} },
            onShowAccountAccessBottomSheet = remember { {} },
            onItemClick = partnerSelectListener(
                scope,
                selectedPartnerTitle,
                selectedPartnerSubtitle,
                isLoading,
                isAccountAccessBottomSheetShow,
                isBottomSheetShow,
                bottomSheetPresenter
            ),
            showAll = true
        )
    }
}
