package app.remote

/**
 * Loads the special offers of an account (its phone number) through the safe request, which
 * turns every failure into an error result.
 */
class GetAgnosticSpecialOffersUseCase(private val request: SafeRequest) {

    suspend fun execute(account: String): SafeRequest.Result2 = request.fetch(account)
}
