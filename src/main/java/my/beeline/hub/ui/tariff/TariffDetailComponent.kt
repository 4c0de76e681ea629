/*
 * Declares the tariff detail screen contract: `state` exposes the current State snapshot as a
 * StateFlow, while the on... callbacks pass user actions back to the implementation. Every State
 * field except localization defaults to null, so only the localized strings are needed to build
 * one.
 */
package my.beeline.hub.ui.tariff

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.domain.tariff.WeldeTecBlockModel

interface TariffDetailComponent {
    val state: StateFlow<State>

    fun onSuperpowerClick(name: String)
    fun onPriorityClick(list: List<BottomSheetItem>)
    fun onSebClick()
    fun onWeldeTecClick()
    fun onConnectClick()
    fun onBackClick()
    fun onDeeplink(url: String)

    @Stable
    data class State(
        val tariff: OfferData? = null,
        val weldeTecBlockModel: WeldeTecBlockModel? = null,
        val priorityBottomSheetData: PriorityBottomSheetData? = null,
        val sectionList: List<Section>? = null,
        val localization: Localization,
    ) {
        @Stable
        data class Localization(
            val title: String,
            val connectButtonLabel: String,
            val includedServicesTitle: String,
            val additionalFreeServiceTitle: String
        )
    }

    /**
     * Section is sealed, so an exhaustive Kotlin `when` over it must cover Internet and Sms or add
     * an else branch.
     */
    sealed interface Section {
        data object Internet: Section

        data object Sms: Section
    }
}
