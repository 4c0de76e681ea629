/*
 * Failed outcome holding the thrown cause; error returns that same throwable.
 */
package app.money

class Failure2<D>(val e: Throwable) : ApiResult<D> {
    val error: Throwable get() = e
}
