package my.beeline.hub.sms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SmsCodeRetrieverService(
    private val smsRetriever: SmsRetrieverService,
    private val smsCodeParser: SmsCodeParser
) {

    suspend fun retrieveSmsCode(): Result {
        return when (val messageResult = smsRetriever.retrieveSms()) {
            is SmsRetrieverService.Result.Success -> {
                val smsCode = smsCodeParser.parse(messageResult.message)
                // A received SMS that holds no six-digit code is reported as Failure, the same as
                // a failed retrieval, so callers cannot tell the two apart.
                if (smsCode != null) Result.Success(smsCode) else Result.Failure
            }
            SmsRetrieverService.Result.Failure -> Result.Failure
        }
    }

    // Waits for one SMS and emits its code, or null when none came or it held no code.
    fun startListening(): Flow<String?> = flow {
        emit((retrieveSmsCode() as? Result.Success)?.code)
    }

    sealed interface Result {
        object Failure : Result
        data class Success(val code: String) : Result
    }
}
