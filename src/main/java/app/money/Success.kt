package app.money

/**
 * Carries the non-null payload of a successful call.
 */
class Success<D : Any>(val data: D) : ApiResult<D> {
    /** Most callers read the payload as `value`; it is the same object as [data]. */
    val value: D get() = data
}
