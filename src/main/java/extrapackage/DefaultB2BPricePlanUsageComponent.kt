/*
 * Backs a price-plan usage screen that lists usage items for one balance category, offers extra
 * internet packages and places orders for them. A PostpaidRoamingViewModel kept in the instance
 * keeper holds the mutable state, the chosen category and the coroutine scope, and the handlers
 * write into its state with update. showBalanceCategory has to run first, because it stores the
 * category that showError later searches for actions. Ordering has two steps: showOfferDetails
 * launches createOrder with a create-order URL, and onOpenDetailsClicked launches connectOrder
 * with an execute-order URL keyed by the model's index.
 */
package extrapackage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.devicedata.DetailsScreen
import extrapackage.ExtraPackageView.ExtraInternetPackage
import extrapackage.ExtraPackageView.ExtraInternetPackageInfo
import extrapackage.ExtraPackageView.ExtraPackageState
import extrapackage.ExtraPackageView.NotificationData
import extrapackage.ExtraPackageView.UsageItem
import my.beeline.hub.utils.MonthFormat1
import java.util.Date
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.money.UrlBuilder
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.dashboard.PostpaidBalanceCategory
import my.beeline.hub.ui.main.MainScreenFactory
import app.priceplan.usages.PostpaidRoamingViewModel
import app.priceplan.usages.PackageSelectionState
import app.priceplan.usages.B2BPricePlanUsageContent
import app.priceplan.usages.connectOrder
import app.priceplan.usages.createOrder

class DefaultB2BPricePlanUsageComponent(
    componentContext: ComponentContext,
    factory: PostpaidRoamingViewModel.Factory,
) : ExtraPackageView, ComponentContext by componentContext {

    /**
     * getOrCreate returns the same view model for as long as the instance keeper retains it, so
     * category, index and state outlive a recreated component; the factory is read only on the
     * first creation.
     */
    private val model = instanceKeeper.getOrCreate {
        PostpaidRoamingViewModel(
            factory.preferences,
            factory.stringProvider,
            factory.analytics,
            factory.cache,
            factory.subscriptionRepository,
        )
    }

    /**
     * Reads go through model.uiState, while every handler below writes to model.state.
     */
    override val state: StateFlow<ExtraPackageState> = model.uiState

    override fun showOfferDetails(offerData: OfferData?) {
        // LOADING is set before the request is launched, so the screen shows progress while
        // createOrder runs.
        model.state.update { state ->
            state.copy(connectExtraPackageState = PackageSelectionState.LOADING)
        }
        // For a null offer or missing fields, offerId becomes an empty string, blsChannelId falls
        // back to "app", and the remaining entries stay null and go to buildUrl as they are.
        val params = mapOf(
            "action" to "ADD",
            "offerId" to offerData?.idToOrder.orEmpty(),
            "blsChannelId" to (offerData?.blsChannelId ?: "app"),
            "catalog" to offerData?.catalog,
            "productType" to offerData?.product?.productType,
            "name" to offerData?.product?.name,
            "blsSalesChannelId" to offerData?.blsSalesChannelId,
        )

        val url = UrlBuilder.buildUrl("https://orders.example/createOrder", params.toList())

        // createOrder runs in the model's scope, so this method returns before the order call
        // finishes.
        model.scope.launch {
            model.createOrder(url)
        }
    }

    override fun showChoosePackage() {
        // Only switches the selection state to LOADING; the package list for the chooser is filled
        // by showError.
        model.state.update { state ->
            state.copy(
                connectExtraPackageState = PackageSelectionState.LOADING
            )
        }
    }

    override fun showError(serviceType: String) {
        with(model) {
            // category is whatever showBalanceCategory stored last, and the first action whose
            // type equals serviceType wins; with no category or no match the method returns and
            // leaves state untouched.
            val action = category?.actions
                ?.filter { it.type == serviceType }
                ?.firstOrNull()
            if (action == null) {
                return
            }
            // Offers without a bundle are skipped
            val packages = action.offers.mapNotNull {
                // Only the first bundle of the first bundle group counts, so an offer with several
                // bundles shows just that one amount.
                val bundle = it.product?.bundleGroups?.firstOrNull()?.bundles?.firstOrNull()
                    ?: return@mapNotNull null
                // The result is sorted by rawAmount ascending, and Kotlin's sortedBy puts null
                // amounts first; for example, amounts 5, null and 1 end up as null, 1, 5.
                ExtraInternetPackageInfo(
                    offerData = it,
                    name = it.product?.name,
                    rawAmount = bundle.value?.amount,
                    amount = "+ ${bundle.value?.text}",
                    price = it.product?.price?.value?.text,
                )
            }.sortedBy { it.rawAmount }
            // The new list and CHOOSE_PACKAGE are set in one update, so the chooser never appears
            // with the previous list.
            state.update { state ->
                state.copy(
                    connectExtraPackageState = PackageSelectionState.CHOOSE_PACKAGE,
                    extraInternetPackagesInfo = packages.toPersistentList(),
                )
            }
        }
    }

    override fun onBackClicked() {
        model.subscriptionRepository.back()
    }

    override fun showBalanceCategory(balanceCategory: PostpaidBalanceCategory) {
        with(model) {
            // Stored on the model so that a later showError call can find this category's actions.
            category = balanceCategory
            state.update { state ->
                state.copy(appBarText = balanceCategory.name)
            }
            // When items is null, neither the usage list nor the extra packages change, but the
            // notifications below are still updated.
            balanceCategory.items?.let { items ->
                // Items of the "other" category may lack a current value
                if (balanceCategory.id == "other") {
                    state.update { state ->
                        val otherValues = items.map {
                            // A missing expiration date falls back to the epoch date, so the due
                            // date text is always produced.
                            val expirationDate = it.expirationDate ?: Date(0L)
                            val dueDate = MonthFormat1("d MMMM").format(expirationDate)
                            // An item without a current value is built with no currentValue and no
                            // progress, leaving UsageItem's defaults in place.
                            if (it.currentValue == null) {
                                UsageItem(
                                    name = it.name,
                                    subtitle = it.subTitle,
                                    maxValue = it.initialValue?.text,
                                    dueDate = state.localization.beforeText.format(dueDate),
                                )
                            } else {
                                // Progress is current amount over initial amount; for example, 2.5
                                // of 10 gives 0.25, and a missing current amount counts as 0.0,
                                // giving 0.
                                UsageItem(
                                    name = it.name,
                                    subtitle = it.subTitle,
                                    currentValue = it.currentValue?.text.orEmpty(),
                                    maxValue = it.initialValue?.text,
                                    dueDate = state.localization.beforeText.format(dueDate),
                                    progress = it.initialValue?.amount?.let { amount ->
                                        ((it.currentValue?.amount ?: 0.0) / amount).toFloat()
                                    },
                                )
                            }
                        }
                        state.copy(
                            items = otherValues,
                        )
                    }
                } else {
                    // Outside the "other" category, every item gets a currentValue, with an empty
                    // string when the value is missing, and progress whenever initialValue has an
                    // amount.
                    state.update { state ->
                        val usageItems: List<UsageItem> = items.map {
                            val expirationDate = it.expirationDate ?: Date(0L)
                            val dueDate = MonthFormat1("d MMMM").format(expirationDate)
                            UsageItem(
                                name = it.name,
                                subtitle = it.subTitle,
                                currentValue = it.currentValue?.text.orEmpty(),
                                maxValue = it.initialValue?.text,
                                dueDate = state.localization.beforeText.format(dueDate),
                                progress = it.initialValue?.amount?.let { amount ->
                                    ((it.currentValue?.amount ?: 0.0) / amount).toFloat()
                                },
                            )
                        }
                        state.copy(
                            items = usageItems,
                        )
                    }

                    // Only TURBO_BUTTON and GPACK actions become extra packages; an empty filter
                    // result still replaces extraInternetPackages with an empty list.
                    balanceCategory.actions?.filter {
                        it.type == "TURBO_BUTTON" || it.type == "GPACK"
                    }?.let {
                        val packages = it.map {
                            // The price shown is the text of the cheapest offer that has a numeric
                            // amount; for example, offers of 500 and 300 show the 300 offer's
                            // text, and an action with no priced offer gets a null price.
                            ExtraInternetPackage(
                                type = it.type,
                                name = it.name,
                                description = it.description,
                                price = it.offers
                                    .filter { it.product?.price?.value?.amount != null }
                                    .sortedBy { offer ->
                                        offer.product?.price?.value?.amount
                                    }
                                    .firstOrNull()
                                    ?.product
                                    ?.price
                                    ?.value
                                    ?.text,
                            )
                        }
                        state.update { state ->
                            state.copy(
                                extraInternetPackages = packages.toPersistentList(),
                            )
                        }
                    }
                }
            }
            // Each notification group takes the first notification whose id is in its id set; when
            // none matches, splitBoldTitle receives an empty string.
            preferences.dashboard?.notifications?.let { notifications ->
                val infoNotificationSplit = splitBoldTitle(
                    notifications
                        .find { it.id in PostpaidRoamingViewModel.rmgProTexts }
                        ?.text
                        .orEmpty()
                )
                val roamingNotificationSplit = splitBoldTitle(
                    notifications
                        .find { it.id in PostpaidRoamingViewModel.roamingPackTexts }
                        ?.text
                        .orEmpty()
                )
                val tarrifRoamingNotificationSplit = splitBoldTitle(
                    notifications
                        .find { it.id in PostpaidRoamingViewModel.tariffRoamingTexts }
                        ?.text
                        .orEmpty()
                )
                // rmgProTexts feeds the info notification, roamingPackTexts the warning
                // notification and tariffRoamingTexts the error notification, and all three are
                // written in one update.
                state.update { state ->
                    state.copy(
                        infoNotificationData = NotificationData(
                            infoNotificationSplit.first,
                            infoNotificationSplit.second,
                        ),
                        warningNotificationData = NotificationData(
                            roamingNotificationSplit.first,
                            roamingNotificationSplit.second,
                        ),
                        errorNotificationData = NotificationData(
                            tarrifRoamingNotificationSplit.first,
                            tarrifRoamingNotificationSplit.second,
                        ),
                    )
                }
            }
        }
    }

    override fun onConnectClicked() {
        // Navigates to the main screen with shouldShowBanner set.
        val navigateTo = MainScreenFactory(shouldShowBanner = true)

        model.subscriptionRepository.navigate(navigateTo)
    }

    override fun onRetryClicked() {
        // A missing dashboard, userInfo or payType counts as not postpaid, so DetailsScreen is
        // pushed instead of the cached model.
        val isPostpaid = model.preferences.dashboard?.userInfo?.payType == "POSTPAID"
        if (isPostpaid) {
            model.subscriptionRepository.push(model.cache.getModel())
        } else {
            model.subscriptionRepository.push(DetailsScreen())
        }
    }

    override fun onOpenDetailsClicked() {
        model.state.update { state ->
            state.copy(connectExtraPackageState = PackageSelectionState.LOADING)
        }
        // The order id is model.index as text, so this step expects index to already hold the
        // order created earlier.
        val url = UrlBuilder.buildUrl(
            "https://orders.example/executeOrder",
            mapOf("orderId" to model.index.toString()).toList(),
        )
        model.scope.launch {
            model.connectOrder(url)
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // The component passes itself as the event handler, so clicks in the content come back to
        // the methods above.
        B2BPricePlanUsageContent(
            viewEventHandler = this,
            modifier = modifier.fillMaxWidth(),
        )
    }
}
