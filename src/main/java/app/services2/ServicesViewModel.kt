/*
 * Holds the services section state and its dependencies; on creation it starts collecting the
 * showcase store's state with a ServicesCollector, which writes into mutableState while the UI
 * reads the read-only state view.
 */
package app.services2

import bellefen.ReportSink
import app.screens3.VitrinaScreen
import app.services3.ServiceActions
import app.services3.ServicesLoader
import app.services4.ServicesSection
import app.showcase.categories.ShowcaseStateHolder
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.model.ShowcaseView
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ServicesViewModel(
    val repository: ServicesLoader,
    val navigator: VitrinaScreen,
    val stateSource: ShowcaseStoreHolder,
    val actions: ServiceActions,
    val eventSink: ShowcaseStateHolder,
    val tracker: ReportSink
) : ScopedViewModel() {

    /**
     * Left writable from outside because ServicesCollector updates it directly; readers should use
     * state.
     */
    val mutableState: MutableStateFlow<ShowcaseView.State<ServicesSection>> =
        MutableStateFlow(ShowcaseView.State())
    val state: StateFlow<ShowcaseView.State<ServicesSection>> = mutableState.asStateFlow()

    init {
        scope.launch {
            stateSource.state.collect(ServicesCollector(this@ServicesViewModel))
        }
    }

}
