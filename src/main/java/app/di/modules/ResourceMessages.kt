package app.di.modules

import android.content.Context
import my.beeline.hub.data.models.custom.Resource

/**
 * The step the screens' ERROR branches share: the context the fragment gave (requireContext) is
 * checked, and the failed resource's exception is handed back for the error reporter
 * (ErrorReporter.reportThrowable(context, throwable, false)). The callers name it four ways.
 */
object ResourceMessages {

    @JvmStatic
    fun errorMessage(context: Context?, expression: String, resource: Resource<*>): Throwable? {
        checkNotNull(context) { "$expression must not be null" }
        return resource.exception
    }

    @JvmStatic
    fun errorFor(context: Context?, expression: String, resource: Resource<*>): Throwable? =
        errorMessage(context, expression, resource)

    @JvmStatic
    fun errorOf(context: Context?, expression: String, resource: Resource<*>): Throwable? =
        errorMessage(context, expression, resource)

    @JvmStatic
    fun message(context: Context?, resource: Resource<*>): Throwable? =
        errorMessage(context, "requireContext(...)", resource)
}
