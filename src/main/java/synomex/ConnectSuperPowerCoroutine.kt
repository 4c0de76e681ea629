/*
 * Connects the super power order for the stored sub-account and the current superPowerSoc, then
 * reports on the view model's state flow: success pairs the response with the looked-up super
 * power, which may be null, and both failure kinds emit ConnectError with a message.
 */
package synomex

import app.money.ConnectError
import app.money.ConnectSuccess
import app.money.Failure
import app.money.Failure2
import app.money.Success
import synomex.OrderDialogViewModel.Companion.fetchSuperPower

suspend fun OrderDialogViewModel.connectSuperPowerCoroutine() {
    val dsu =
        preferences.subAccount
    val subAccId = preferences.subAccount
    val socCode = superPowerSoc
    val connectResult = orderUseCase.connectSuperPowerOrder(dsu, subAccId, socCode)
    if (connectResult is Success) {
        val response = connectResult.value
        val superPower = fetchSuperPower(superPowerSoc)
        flow.emit(ConnectSuccess(OrderDialogViewModel.OrderSuperPower(response, superPower)))
    }
    if (connectResult is Failure) {
        flow.emit(ConnectError(connectResult.message.toString()))
    }
    if (connectResult is Failure2) {
        flow.emit(ConnectError(connectResult.error.message))
    }
}
