package delivery

import kotlinx.coroutines.flow.update
import my.beeline.selfservice.entity.Dictionary

/**
 * The chosen city replaces the selected one; its error stays until the next input check.
 */
fun DeliveryViewModel.selectCity(city: Dictionary) {
    state.update { it.copy(selectedCity = city) }
}
