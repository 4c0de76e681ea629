package my.beeline.hub.ui.common.base

import android.content.Context
import my.beeline.hub.data.models.custom.Resource

/**
 * Shows a failed resource's error: its exception goes to [ExceptionHandler.handle]; a resource
 * without one shows the generic error.
 */
fun ExceptionHandler.handleException(resource: Resource<*>, context: Context) {
    val exception = resource.exception
    if (exception != null) handle(context, exception) else handleErrorType(context)
}
