package my.beeline.hub.ui.login.domain

import app.phone2.PhoneSource
import my.beeline.hub.network.MyNumberApiService
import my.beeline.hub.utils.takeIfNotEmpty

class GetNumberUseCase(
    private val myNumberApi: MyNumberApiService,
) : PhoneSource {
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

    // The mobile-ID login's number lookup (PhoneLookup) reads the same answer.
    override suspend fun fetchPhone(): PhoneSource.PhoneResult = when (val result = execute()) {
        Result.Error -> PhoneSource.PhoneResult.Error
        is Result.Success -> PhoneSource.PhoneResult.Success(result.phone)
    }
}
