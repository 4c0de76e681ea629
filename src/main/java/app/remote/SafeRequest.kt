package app.remote

import app.money.Success
import kotlin.coroutines.cancellation.CancellationException
import mapper.toSpecialOffersData
import resolver.SpecialOffersData
import resolver.SpecialOffersResponse
import resolver.ValueResolver

/**
 * Обёртка над ValueResolver.
 * Возвращает sealed-результат: любое исключение, кроме отмены корутины, превращается в Error.
 */
class SafeRequest(private val service: ValueResolver) {

    sealed interface Result2 {
        data class Success(val data: SpecialOffersData) : Result2
        data object Error : Result2
    }

    /**
     * Any non-success ApiResult and any Exception other than cancellation, including one thrown while mapping the payload,
     * yield the same Error object, so callers cannot tell the causes apart.
     */
    suspend fun fetch(type: String): Result2 {
        return try {
            when (val response = service.resolve(type)) {
                is Success<*> -> {
                    Result2.Success(data = (response.value as SpecialOffersResponse).toSpecialOffersData())
                }

                else -> Result2.Error
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Error
        }
    }
}
