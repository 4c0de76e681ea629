package my.beeline.selfservice.data

import io.reactivex.functions.Function

/**
 * Hands a Kotlin function to RxJava 2 mapping operators (flatMap, flatMapObservable) that take a [Function].
 */
class ResultMapper<T : Any, R : Any>(private val mapper: (T) -> R) : Function<T, R> {
    override fun apply(value: T): R = mapper(value)
}
