/*
 * Fetches the user role and chooses the next step. Role NO configures the card directly with the
 * customer info IIN, and any other role first fetches the IIN through GetIinCoroutine. Both
 * follow-ups are launched in viewModelScope, so invoke returns without waiting for them. Failure
 * or ErrorResult dismisses the sheet.
 */
package forte.card

import androidx.lifecycle.viewModelScope
import app.auth.identification.UserRoleResponse
import app.money.ErrorResult
import app.money.Failure
import app.money.Success
import kotlinx.coroutines.launch

internal class GetUserRoleCoroutine(
    private val viewModel: ForteCardViewModel,
) {
    suspend operator fun invoke() {

        val result = viewModel.userInfoRepository.getUserRole()

        if (result is Success) {
            val userRoleResponse = result.value as UserRoleResponse
            when (userRoleResponse.role) {
                UserRoleResponse.UserRole.NO -> {
                    // A missing customer IIN becomes "", which makes the configure step dismiss
                    // the sheet.
                    val iin = viewModel.appConfig.getCustomerInfo()?.iin ?: ""
                    viewModel.viewModelScope.launch {
                        ConfigureForteCardCoroutine(viewModel, iin).invoke()
                    }
                }
                else -> {
                    viewModel.viewModelScope.launch {
                        GetIinCoroutine(viewModel).invoke()
                    }
                }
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
