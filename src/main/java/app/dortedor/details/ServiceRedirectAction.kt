/*
 * A function object that, when invoked with an event, asks the repository for a service redirect
 * using the view model's service and user ids and the stored phone number.
 */
package app.dortedor.details

import my.beeline.hub.utils.Event
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository

class ServiceRedirectAction(
    private val viewModel: ListViewModel,
    private val repository: DorteDorRepository,
    private val preferences: Preferences
) : (Event<Unit>) -> Any? {
    /**
     * Yields null without calling the repository when serviceId is null. Otherwise it returns the
     * repository's result as is.
     */
    override fun invoke(event: Event<Unit>): Any? =
        viewModel.serviceId?.let { carrier ->
            repository.getServiceByIdRedirect(
                userId = viewModel.userId,
                phone = preferences.phoneNumber,
                id = carrier.toInt()
            )
        }
}
