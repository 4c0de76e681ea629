package my.beeline.selfservice.data

import io.reactivex.functions.Consumer

/**
 * Hands a Kotlin function to RxJava 2 side-effect operators (doOnNext, doOnSuccess) that take a [Consumer].
 */
class ResultConsumer<T : Any>(private val consumer: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = consumer(value)
}
