/*
 * Sealed result type with Success and Error cases, each built from one value.
 */
package my.beeline.hub.data.models.custom

sealed class Response {
    class Success<T>(value: T) : Response()
    class Error<T>(value: T) : Response()
}
