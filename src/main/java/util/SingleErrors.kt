package util

import io.reactivex.Single

/** The failed Single that the cache lookups return when a cached row is stale or evicted. */
object SingleErrors {
    fun <T> error(message: String): Single<T> = Single.error(Throwable(message))
}
