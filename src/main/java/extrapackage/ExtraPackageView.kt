/*
 * Defines the contract for an extra-package screen. Implementers publish one ExtraPackageState
 * through a StateFlow and receive user actions and navigation requests through the callback
 * methods. Most state fields are nullable with null defaults, so a state can be built from only
 * its three required fields. The nested mapper turns a ComponentContext into a
 * DefaultB2BPricePlanUsageComponent.
 */
package extrapackage

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.dashboard.PostpaidBalanceCategory
import app.priceplan.usages.PackageSelectionState

@Suppress("TooManyFunctions")
interface ExtraPackageView : SlotContentRenderer {
    /**
     * The flow's value type is nullable, so collectors must handle a null state as well as a
     * populated one.
     */
    val state: StateFlow<ExtraPackageState?>
    fun onBackClicked()
    fun onOpenDetailsClicked()
    fun onRetryClicked()
    fun onConnectClicked()
    /**
     * The offer parameter is nullable, matching ExtraInternetPackageInfo.offerData, which is
     * nullable too.
     */
    fun showOfferDetails(offer: OfferData?)
    fun showBalanceCategory(category: PostpaidBalanceCategory)
    fun showError(errorMessage: String)
    fun showChoosePackage()

    interface ExtraInternetPackageMapper {
        // Builds the component for the given context.
        fun map(componentContext: ComponentContext): DefaultB2BPricePlanUsageComponent
    }

    /**
     * Only localization, connectExtraPackageState and isOneTimeServiceConnected have no defaults.
     * All three notification fields share the NotificationData type.
     */
    data class ExtraPackageState(
        val localization: Localization,
        val connectExtraPackageState: PackageSelectionState,
        val isOneTimeServiceConnected: Boolean,
        val appBarText: String? = null,
        val items: List<UsageItem>? = null,
        val extraPackageBottomSheetInfo: ExtraPackageBottomSheetInfo? = null,
        val extraInternetPackages: ImmutableList<ExtraInternetPackage>? = null,
        val extraInternetPackagesInfo: ImmutableList<ExtraInternetPackageInfo>? = null,
        val statusScreenData: StatusScreenData? = null,
        val infoNotificationData: NotificationData? = null,
        val warningNotificationData: NotificationData? = null,
        val errorNotificationData: NotificationData? = null
    )

    /**
     * showProgress defaults to true while progress defaults to null, so a row built only from
     * defaults asks for progress but carries no value.
     */
    data class UsageItem(
        val showProgress: Boolean = true,
        val name: String? = null,
        val subtitle: String? = null,
        val currentValue: String? = null,
        val maxValue: String? = null,
        val dueDate: String? = null,
        val progress: Float? = null
    )

    data class Localization(
        val beforeText: String,
        val openDetailsText: String,
        val connectText: String,
        val choosePackageText: String
    )

    data class ExtraPackageBottomSheetInfo(
        val title: String? = null,
        val subtitle: String? = null,
        val buttonText: String? = null,
        val dismissButtonText: String? = null
    )

    data class ExtraInternetPackage(
        val type: String? = null,
        val name: String? = null,
        val description: String? = null,
        val price: String? = null
    )

    /**
     * The amount is held twice: as a Double in rawAmount and as a String in amount.
     */
    data class ExtraInternetPackageInfo(
        val offerData: OfferData? = null,
        val name: String? = null,
        val rawAmount: Double? = null,
        val amount: String? = null,
        val price: String? = null
    )

    data class StatusScreenData(
        val title: String? = null,
        val subtitle: String? = null,
        val buttonText: String? = null
    )

    data class NotificationData(
        val title: String? = null,
        val subtitle: String? = null
    )
}
