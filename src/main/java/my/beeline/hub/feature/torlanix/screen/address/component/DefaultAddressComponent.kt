/*
 * Implements AddressComponent for a Decompose node by passing most of its state and events to an
 * AddressViewModel held in the instance keeper. The view model therefore outlives recreation of
 * the component. Field values come through delegated properties on the view model, and its flows
 * are exposed as the same instances. Back and continue call the parent's callbacks instead of the
 * view model.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.torlanix.screen.address.AddressViewModel
import my.beeline.hub.localization.LocalizationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Stable
class DefaultAddressComponent(
    componentContext: ComponentContext,
    private val onNextClick: (String, String, String, String) -> Unit,
    private val onAlternativeClick: () -> Unit,
    private val onFinish: () -> Unit,
    private val localizationManager: LocalizationManager,
    override val fromTariff: Boolean,
) : AddressComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * On recreation, getOrCreate returns the existing view model, so it keeps the callbacks and
     * fromTariff captured by the first component. repo is resolved from Koin with get() only when
     * a new view model is created.
     */
    private val viewModel: AddressViewModel = instanceKeeper.getOrCreate {
        AddressViewModel(
            onAlternativeClick = onAlternativeClick,
            localizationManager = localizationManager,
            repo = get(),
            fromTariff = fromTariff,
        )
    }

    override val bottomSheetAction: SharedFlow<Int> = viewModel.bottomSheetAction
    /**
     * Each delegated read returns the view model's current value, so these properties are never
     * snapshots taken at construction.
     */
    override val cityField by viewModel.cityField
    override val streetField by viewModel.streetField
    override val houseField by viewModel.houseField
    override val appartmentField by viewModel.appartmentField
    override val searchField by viewModel.searchField
    override val valueList: StateFlow<List<AddressModel>> = viewModel.searchResult
    override val state: StateFlow<AddressComponent.State> = viewModel.state

    /**
     * The alternative action goes to the view model's onCancel. The onAlternativeClick callback
     * reaches the view model only through its constructor.
     */
    override fun onAlternativeClick() = viewModel.onCancel()
    override fun onAppartmentChange(text: String) = viewModel.onAppartmentChange(text)
    override fun onBackClick() = onFinish()
    override fun onBottomSheetItemClick(addressModel: AddressModel) = viewModel.onBottomSheetItemClick(addressModel)
    override fun onCityClick() = viewModel.onCityClick()
    /**
     * Reads the four fields at click time and passes their latest text in city, street, house,
     * apartment order.
     */
    override fun onContinueClick() = onNextClick(cityField, streetField, houseField, appartmentField)
    override fun onHouseClick() = viewModel.onHouseClick()
    override fun onSearchChange(text: String) = viewModel.onSearchChange(text)
    override fun onStreetClick() = viewModel.onStreetClick()
}
