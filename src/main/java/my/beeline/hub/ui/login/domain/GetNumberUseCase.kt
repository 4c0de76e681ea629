package my.beeline.hub.ui.login.domain

import my.beeline.hub.network.MyNumberApiService
import my.beeline.hub.utils.takeIfNotEmpty

class GetNumberUseCase(
    private val myNumberApi: MyNumberApiService,
) {
    sealed interface Result {
        object Error : Result
        data class Success(val phone: String) : Result
    }

    suspend fun execute(): Result {
        // Any exception from the API call becomes Error, so callers never see the failure cause.
        val account = try {
            myNumberApi.getMyBeelineNumber()
        } catch (e: Exception) {
            return Result.Error
        }

        // A null or empty account yields Error, so Success always carries a non-empty phone.
        val phone = account.account?.takeIfNotEmpty() ?: return Result.Error

        return Result.Success(phone)
    }
}
