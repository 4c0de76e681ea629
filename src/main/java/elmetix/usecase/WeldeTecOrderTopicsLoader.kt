package elmetix.usecase

import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic
import app.money.Failure2
import app.money.Failure
import app.money.Success
import elmetix.AlnoRenSource

class WeldeTecOrderTopicsLoader(private val repository: AlnoRenSource) {

    sealed interface TopicsResult {
        data class Success(val topics: List<WeldeTecOrderTopic>) : TopicsResult
        data class Error(val message: String) : TopicsResult
    }

    suspend fun loadTopics(categoryName: String): TopicsResult {
        // Only these three result types are expected; any other throws, as a sealed when would.
        return when (val result = repository.getTopics(categoryName)) {
            is Success -> {
                TopicsResult.Success(result.value)
            }

            is Failure -> {
                // A failure without a message yields an empty string rather than null.
                TopicsResult.Error(result.message ?: "")
            }

            is Failure2 -> {
                // Thrown errors are reported by their message alone; the exception itself is
                // dropped.
                TopicsResult.Error(
                    result.error.message ?: ""
                )
            }
            // ApiResult is not sealed here; this is what a sealed when throws.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
