/*
 * Fetches the IIN from the user info repository. On Success it launches
 * ConfigureForteCardCoroutine in viewModelScope with that IIN. On Failure or ErrorResult it
 * dismisses the sheet.
 */
package forte.card

import androidx.lifecycle.viewModelScope
import app.auth.identification.IinResponse
import app.money.ErrorResult
import app.money.Failure
import app.money.Success
import kotlinx.coroutines.launch

internal class GetIinCoroutine(
    private val viewModel: ForteCardViewModel,
) {
    suspend operator fun invoke() {

        val result = viewModel.userInfoRepository.getIin()
        if (result is Success) {
            val iinResponse = result.value as IinResponse
            // An empty or null response IIN falls back to the customer info IIN, then to "", and
            // "" makes the configure step dismiss the sheet.
            val iin =
                iinResponse.iin?.takeIf { it.isNotEmpty() }
                    ?: viewModel.appConfig.getCustomerInfo()?.iin
                    ?: ""
            viewModel.viewModelScope.launch {
                ConfigureForteCardCoroutine(viewModel, iin).invoke()
            }
        }

        if (result is Failure) {
            viewModel.dismissSheet()
        }

        if (result is ErrorResult) {
            viewModel.dismissSheet()
        }

    }
}
