package my.beeline.hub.sms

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

    sealed interface Result {
        object Failure : Result
        data class Success(val code: String) : Result
    }
}
