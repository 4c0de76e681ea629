/*
 * Fetches one message from the ResultSource and pulls a code out of it with the pattern's regex. A
 * missing message and a message with no match both map to Empty.
 */
package verification.resolve

internal class CodeResolver(
    private val source: ResultSource,
    private val codePattern: CodePattern
) {
    sealed interface CodeResult {
        object Empty : CodeResult

        data class Success(
            val code: String
        ) : CodeResult
    }

    suspend fun resolveCode(): CodeResult =
        when (val result = source.fetchResult()) {
            ResultSource.MessageResult.Empty -> CodeResult.Empty
            is ResultSource.MessageResult.Success -> {
                // Only the first match counts; for example, a six-digit pattern on "Code 123456
                // ok" yields Success("123456").
                codePattern.regex
                    .find(result.message)
                    ?.value
                    ?.let(CodeResult::Success)
                    ?: CodeResult.Empty
            }
        }
}
