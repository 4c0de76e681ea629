/*
 * Loads the banner list once and exposes it as a state flow, and forwards activation and delivery
 * URLs to BelleFenReporter. Collectors first see Loading. The init coroutine then replaces it with
 * Success holding the repository's banners, or with Error if getBanners throws. The reporting
 * methods do not depend on the loading state.
 */
package my.beeline.hub.ui.beeline_pay_services.banners

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.bellefen.BelleFenReporter
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.banners.models.Banners
import my.beeline.hub.ui.common.base.BaseViewModel

public class BannersViewModel(dorteDorRepository: DorteDorRepository, private val belleFenReporter: BelleFenReporter): BaseViewModel() {


private val mutableFlow = MutableStateFlow<State>(State.Loading)
public val flow: StateFlow<State> = mutableFlow.asStateFlow()

init {
    viewModelScope.launch {
        try {
            val banners = dorteDorRepository.getBanners()
            mutableFlow.emit(State.Success(banners))
        } catch (e: Exception) {
            mutableFlow.emit(State.Error)
        }
    }
}

public fun sendActivate(activateUrl: String?) {
    // A null URL is ignored, so the reporter is called only with non-null URLs.
    activateUrl ?: return
    belleFenReporter.sendActivate(activateUrl)
}

public fun sendDelivery(deliveryUrl: String?) {
    deliveryUrl ?: return
    belleFenReporter.sendDelivery(deliveryUrl)
}

public sealed class State {

    public class Success(public val banners: Banners): State()

    public object Loading: State()

    public object Error: State()
}
}
