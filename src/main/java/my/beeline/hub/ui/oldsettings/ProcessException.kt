package my.beeline.hub.ui.oldsettings

import android.content.Context
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.Event

/** A failed request's exception, shown by the handler. */
internal fun ExceptionHandler.processExceptionKotlin(context: Context, resource: Resource<*>) {
    resource.exception?.let { handle(context, it) }
}

/** An error event's exception, shown once. */
internal fun ExceptionHandler.processExceptionKotlin(context: Context, event: Event<out Exception>) {
    event.getContentIfNotHandled()?.let { handle(context, it) }
}
