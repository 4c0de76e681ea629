/*
 * Defines a roaming screen contract: an immutable State snapshot for rendering, and callbacks the
 * UI invokes for refresh, back, country choice, search, connecting, service details and product
 * taps. ConnectedServiceMapper builds a DefaultB2BRoamingComponent from a Decompose
 * ComponentContext.
 */
package roaming

import androidx.compose.runtime.Immutable
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import kotlinx.collections.immutable.ImmutableList
import my.beeline.hub.coredata.models.BlsOffer
import roaming.ui.DefaultB2BRoamingComponent
import my.beeline.hub.ui.main.dashboard.roaming.country.Country

interface ConnectedServicesContract : SlotContentRenderer {

    /**
     * A fun interface, so a lambda taking ComponentContext converts to a mapper.
     */
    fun interface ConnectedServiceMapper {
        fun create(componentContext: ComponentContext): DefaultB2BRoamingComponent
    }

    @Immutable
    data class State(
        val appBarText: String,
        val pages: ImmutableList<ServiceAvailability>,
        val isLoading: Boolean,
        val isConnectedServicesLoading: Boolean,
        val isLoadingCountries: Boolean,
        val showConnectedPage: Boolean,
        val roamingData: ImmutableList<Country>?,
        val countries: ImmutableList<String>?,
        val selectedCountryName: String?,
        val selectedCountryCode: String?,
        val availableProducts: ImmutableList<BlsOffer>?,
        val notificationData: RoamingNotificationData?,
        val connectedServices: ImmutableList<ConnectedServiceData>?,
        val connectedServicesNotificationData: B2BRoamingNotification?,
        val localization: Localization,
    ) {
        @Immutable
        data class Localization(
            val tabsTitle: ImmutableList<String>,
            val chooseCountryToConnectText: String,
            val countryText: String,
            val chooseCountryText: String,
            val searchText: String,
            val priceText: String,
        )
    }

    /**
     * The two page kinds that State.pages can hold.
     */
    enum class ServiceAvailability {
        AVAILABLE, CONNECTED
    }

    @Immutable
    data class RoamingNotificationData(
        val title: String? = null,
        val subtitle: String? = null,
    )

    @Immutable
    data class ConnectedServiceData(
        val id: String? = null,
        val name: String? = null,
        val description: String? = null,
        val expirationDate: String? = null,
    )

    fun onRefresh()

    fun onBackPressed()

    fun onCountrySelected(countryName: String)

    fun onConnectClick()

    fun onSearchQueryChanged(query: String)

    fun onConnectedServicesClick()

    /**
     * Takes a non-null id although ConnectedServiceData.id is nullable, so callers must handle a
     * null id first.
     */
    fun onConnectedServiceDetailsClick(id: String)

    /**
     * Takes a non-null country code, while State.selectedCountryCode is nullable.
     */
    fun onProductClick(countryCode: String, offer: BlsOffer)
}
