/*
 * Models the three outcomes of fetching the balance: still loading, a ready card model to show, or
 * an error message.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance

import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets.BalanceCardModel

sealed class BalanceState {

    data class Success(
        val balance: BalanceCardModel,
    ) : BalanceState()

    data object Loading : BalanceState()

    data class Error(
        val errorMessage: String,
    ) : BalanceState()

}
