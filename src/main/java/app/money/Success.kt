package app.money

/**
 * Carries the non-null payload of a successful call.
 */
class Success<D : Any>(val data: D) : ApiResult<D>
