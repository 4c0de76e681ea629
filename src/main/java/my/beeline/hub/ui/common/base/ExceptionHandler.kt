/*
 * Declares the error-feedback contract: show an exception, show an ErrorType, or describe an
 * exception as text.
 */
package my.beeline.hub.ui.common.base

import android.content.Context
import my.beeline.hub.utils.ErrorType

interface ExceptionHandler {
    fun handle(context: Context, throwable: Throwable)

    fun handleErrorType(context: Context, errorType: ErrorType = ErrorType.GENERIC_ERROR)

    fun handle(throwable: Throwable): String?
}
