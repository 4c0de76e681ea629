/*
 * Runs a balance request as a number check and posts either success or a parsed error to the view
 * model's checkResult.
 */
package app.balancetransfer

import my.beeline.hub.data.models.custom.Resource

class CheckNumberCoroutine(val viewModel: BalanceTransferViewModel, val phone: String) {
    suspend fun checkNumber() {
        try {
            viewModel.repository.getBalance()
            // This is reached only when getBalance returns without throwing.
            viewModel.checkedPhone = phone
            // postValue lets this run off the main thread.
            viewModel.checkResult.postValue(Resource.success(Unit))
        } catch (e: Exception) {
            viewModel.checkResult.postValue(Resource.error(null, null, viewModel.errorParser.parse(e)))
        }
    }
}
