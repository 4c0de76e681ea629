/*
 * Sealed outcome: either a success value or a HitterException wrapper.
 */
package result

import kz.brivarix.hitter_domain.HitterException

sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>()
    data class Exception<out T>(val e: HitterException) : Result2<T>()
}
