/*
 * Holds a one-shot result stream and a nullable error stream that the pager fragment observes to
 * show toasts.
 */
package ui.velviViaServices

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

internal class DorteDorServiceViewModel : BaseViewModel() {
    private val mutableResults = MutableLiveData<Event<Unit>>()
    val results: MutableLiveData<Event<Unit>> = mutableResults

    val errors = MutableLiveData<Throwable?>()
}
