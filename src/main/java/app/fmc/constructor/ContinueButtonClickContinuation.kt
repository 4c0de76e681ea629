/*
 * Chooses what Continue does, then always applies the ResultInvoker update afterwards.
 */
package app.fmc.constructor

import app.bridge.ResultInvoker
import app.callbacks2.MultiActionLambda

internal suspend fun FmcConstructorViewModel.onContinueButtonClick() {
    val data = currentState() as ProductsState.SuccessState

    // Only the first EDIT item counts; if it is not a MobileConnectionItem, the else branch runs.
    val isMsisdnChange = data.items.firstOrNull {
        it.step == ViewState.EDIT
    } as? MobileConnectionItem

    if (isMsisdnChange != null && isMsisdnChange.msisdn.isNotEmpty()) {
        loadCtnMap()
    } else {
        updateState(MultiActionLambda(8, this))
    }

    updateState(ResultInvoker(4, this))
}
