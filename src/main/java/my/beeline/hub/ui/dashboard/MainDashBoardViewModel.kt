/*
 * The view model keeps the dashboard screen's state: a masked phone number, a styled balance, a
 * blocked flag and a super-power UI state. It also builds the display items for the price plan and
 * stories blocks. A refresh is requested by posting an event to refreshMutableData, and
 * resourceDashboard answers each event with a new repository request while clearing stored
 * super-power info. init first draws any dashboard cached in preferences, then refreshes only if
 * preferences ask for it, whereas swipe-to-refresh always forces a refresh. Clicks reach observers
 * as one-shot Event values through LiveData.
 */
package my.beeline.hub.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.R
import my.beeline.hub.analytics.AppMetricsEnums
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.data.MainEnums
import my.beeline.hub.data.converter.StoriesPreviewConverter
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.data.stories.models.mapDashboardStoriesIds
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.AppBlockerProvider
import my.beeline.hub.navigation.MyPricePlanScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.SuperPowerContentScreen
import my.beeline.hub.navigation.UsageScreen
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.main.dashboard.viewholders.DisplayOnEventListener
import my.beeline.hub.ui.main.dashboard.viewholders.PricePlanViewHolder
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.applyBalanceStyle
import my.beeline.hub.utils.spToPx

/**
 * The class and its item-building methods are open, so a subclass can change how the price plan
 * and stories items are built and can react to each drawn dashboard through initDashboardView.
 */
open class MainDashBoardViewModel(
    val localizationManager: LocalizationManager,
    private val router: Router,
    private val storyDao: StoryDao,
    val dashboardRepository: DashboardRepository,
    val preferences: Preferences,
    val appBlockerProvider: AppBlockerProvider,
    val context: Context,
    val dashboardAnalytics: DashboardAnalytics,
    private val superPowerAnalytics: SuperPowerAnalytics
) : BaseViewModel() {

    /**
     * An immutable snapshot of the super-power block; the defaults mean nothing is loaded, nothing
     * is loading and there is no error.
     */
    data class SuperPowerStatusUiState(
        val superPowerStatus: SuperPowerStatus? = null,
        val superPowerGroup: SuperPowerGroup? = null,
        val superPowerConnection: ConnectedOrderWithBanner? = null,
        val isNotificationShow: Boolean = false,
        val isLoading: Boolean = false,
        val error: String? = null
    )

    /**
     * Changes go through update with copy, so only the named fields change; observers see it
     * read-only through uiState.
     */
    private val _uiState = MutableStateFlow(SuperPowerStatusUiState())
    val uiState: StateFlow<SuperPowerStatusUiState> = _uiState.asStateFlow()
    var handleErrorsWithType: ((Any) -> Unit)? = null
    /**
     * Both colors are resolved once from the context and are used as fallback colors for the price
     * plan label.
     */
    private val grayDisabledColor: Int = ContextCompat.getColor(context, R.color.gray_disabled)
    private val blueLinkColor: Int = ContextCompat.getColor(context, R.color.blue_link)

    /**
     * The "--" placeholders stay visible until drawDashboard sets real values.
     */
    val userPhone = ObservableField("--")
    var balance = ObservableField(SpannableString.valueOf("--"))
    private val statusBlocked = ObservableBoolean(false)
    var enabled = ObservableBoolean(true)
    /**
     * Sizes are converted from sp to pixels once and passed to applyBalanceStyle on every draw.
     */
    var balanceTextSizePrimary: Int = 36.spToPx(context)
    var balanceTextSizeSecondary: Int = 18.spToPx(context)

    /**
     * Receives the current blocked flag as an Event each time updateStatus runs.
     */
    private val statusBlockedMutableData = MutableLiveData<Event<Boolean>>()

    private val dashboardItemMutableData = MutableLiveData<Event<Any>>()
    val dashboardItemClicked: LiveData<Event<Any>>
        get() = dashboardItemMutableData
    private val refreshMutableData = MutableLiveData<Event<Unit>>()
    /**
     * Each posted refresh event starts a new getDashboard call with the current phone number and
     * sub-account, and switchMap drops the previous source. Before the resource is returned, the
     * saved super-power info and uiState's status are cleared, so an old status is not shown
     * beside a new dashboard.
     */
    val resourceDashboard: LiveData<Resource<DashboardResponse>> = refreshMutableData.switchMap {
        val resource = dashboardRepository.getDashboard(
            preferences.phoneNumber,
            preferences.subAccount
        )
        preferences.saveSuperPowerInfo(null)
        _uiState.update { state ->
            state.copy(superPowerStatus = null)
        }
        resource
    }

    private val qrBtnClickMutableData = MutableLiveData<Event<Unit>>()
    val qrBtnClick: LiveData<Event<Unit>>
        get() = qrBtnClickMutableData

    val isServiceConnect = MutableLiveData<Boolean>()
    /**
     * Yields the data only on ApiSuccess; any other result gives null, so a failed lookup leaves
     * out the super-power entry instead of failing the item.
     */
    private suspend fun fetchSuperPowerStatus(): SuperPowerStatus? {
        val result = dashboardRepository.getSuperPowerInfo(
            account = preferences.phoneNumber,
            subAccount = preferences.subAccount
        )
        return when (result) {
            is ApiSuccess -> result.data
            else -> null
        }
    }


    private suspend fun createPricePlanItem(dashboard: DashboardResponse): DisplayItem {
        val productName = dashboard.pricePlan?.product?.name.orEmpty()
        val subscriptionFee = dashboard.subscriptionFee
        // Date text comes from the price plan's next subscription date; failing that, from the
        // recurring charge period when one exists; failing that, from the validity period; if none
        // of these exist it is empty.
        val subscriptionFeeDateText = dashboard.pricePlan?.nextSubscriptionDate?.text ?: run {
            if (subscriptionFee?.recurringChargePeriod != null) {
                subscriptionFee.recurringChargePeriod?.text.orEmpty()
            } else {
                subscriptionFee?.validityPeriod?.text.orEmpty()
            }
        }

        val subscriptionFeeValueText = subscriptionFee?.value?.text.orEmpty()

        val nextSubscriptionLabelText = dashboard.deferredPaymentDto?.nextSubscriptionLabel?.text
        val nextSubscriptionLabelColor =
            dashboard.deferredPaymentDto?.nextSubscriptionLabel?.textColor

        // -1 means no icon: only an explicit true gives the sharing drawable, while false or a
        // missing flag gives -1.
        val isSharingIcon = dashboard.pricePlanShareDetails?.isSharing?.let { flag ->
            if (flag) R.drawable.ic_seb_price_plan else -1
        } ?: -1

        // A network request is made each time the item is built, so rebuilding the price plan also
        // refreshes the super-power data.
        val superPowerStatus = fetchSuperPowerStatus()
        // Missing id, icon or name fields become empty strings, and the click does nothing unless
        // the name is non-empty.
        val power = superPowerStatus?.superPower?.let { power ->
            PricePlanViewHolder.TargetSuperPower(
                id = power.soc ?: "",
                iconUrl = power.iconUrl ?: "",
                name = power.name ?: "",
                onClick = {
                    power.name?.takeIf { it.isNotEmpty() }?.let { name ->
                        superPowerAnalytics.openSpInfo(name)
                        router.navigateTo(SuperPowerContentScreen(name))
                    }
                }
            )
        }

        // A label from the deferred payment wins; otherwise, with date text "A" and fee text "B",
        // the result is "A  • <amount_header> B", with two spaces before the bullet.
        val price = nextSubscriptionLabelText
            ?: "${subscriptionFeeDateText}  \u2022 ${localizationManager.getString("amount_header")} ${subscriptionFeeValueText}"
        // a missing or invalid label color falls back to the status-dependent color
        val tariffColor = try {
            Color.parseColor(nextSubscriptionLabelColor)
        } catch (e: Exception) {
            if (appBlockerProvider.isStatusBlocked) grayDisabledColor else blueLinkColor
        }

        return PricePlanViewHolder.PricePlanModel(
            currentTariff = productName,
            list = dashboard.balanceCategories.orEmpty(),
            listener = object : DisplayOnEventListener() {
                override fun onClick(item: Any) {
                    // A BalanceCategory opens the usage screen for its id with the MAIN_DETAILZ
                    // request code; any other item opens the price plan with MAIN_OFFERS, reports
                    // an AppMetrica event and, for FTTB users only, logs a dashboard analytics
                    // event.
                    when (item) {
                        is BalanceCategory -> {
                            router.navigateToForResult(
                                UsageScreen(item.id),
                                MainEnums.MAIN_DETAILZ.id
                            )
                        }

                        else -> {
                            router.navigateToForResult(MyPricePlanScreen(), MainEnums.MAIN_OFFERS.id)
                            AppMetrica.reportEvent(AppMetricsEnums.openMyPricePlan.id)

                            if (preferences.isFttb) {
                                dashboardAnalytics.openPricePlanFttb()
                            }
                        }
                    }
                }
            },
            isActive = !appBlockerProvider.isStatusBlocked,
            smallIconRes = isSharingIcon,
            nextSubscriptionLabel = price,
            nextSubscriptionLabelColor = tariffColor,
            superPower = power
        )
    }

    open suspend fun getPricePlanView(dashboard: DashboardResponse): DisplayItem {
        return createPricePlanItem(dashboard = dashboard)
    }

    /**
     * The storiesFound analytics event fires only when the categories list exists and is
     * non-empty.
     */
    private suspend fun createStoriesItem(dashboardResponse: DashboardResponse): DisplayItem {
        val stories =
            dashboardResponse.storiesCategories.also {
                if (!it.isNullOrEmpty()) {
                    dashboardAnalytics.storiesFound()
                }
            }

        // When the categories list is null, the method returns early with no watched views and
        // does not touch the DAO.
        val ids = stories?.mapDashboardStoriesIds() ?: return StoriesPreviewConverter.convertToStoriesModel(
            storyCategories = stories.orEmpty(),
            storyViews = emptyList()
        )
        // The watched state is read before addStories stores the current ids.
        val watchedIds = storyDao.getWatchedStories(ids)
        storyDao.addStories(ids)
        return StoriesPreviewConverter.convertToStoriesModel(
            storyCategories = stories.orEmpty(),
            storyViews = watchedIds
        )
    }




    open suspend fun getStoriesView(dashboardResponse: DashboardResponse): DisplayItem {
        return createStoriesItem(dashboardResponse)
    }

    /**
     * updateStatus runs first, so the blocked flag is current when a subclass handles the
     * dashboard in initDashboardView.
     */
    open fun drawDashboard(dashboard: DashboardResponse) {
        updateStatus()
        userPhone.set(preferences.maskedSubAccount)

        // The balance is styled as negative only when the amount is below zero; a missing amount
        // counts as 0.0. If there is no text, null is set and the placeholder is replaced.
        val dashboardText =
            dashboard.balance?.currentValue?.text?.let { text ->
                text.applyBalanceStyle(
                    balanceTextSizePrimary,
                    balanceTextSizeSecondary,
                    context,
                    (dashboard.balance?.currentValue?.amount ?: 0.0) < 0)
            }
        balance.set(dashboardText)
        initDashboardView(dashboard)
    }


    /**
     * A hook that does nothing here; subclasses override it to build their views from the drawn
     * dashboard.
     */
    open fun initDashboardView(dashboard: DashboardResponse) = Unit

    /**
     * The cached dashboard is drawn at once, so the screen is filled before any network answer
     * arrives.
     */
    fun init() {
        preferences.dashboard?.let { dashboard ->
            drawDashboard(dashboard = dashboard)
        }
        updateDashboard(false)
    }

    val displayDashboardItems = MutableLiveData<List<DisplayItem>>()


    /**
     * postValue lets these be called from any thread; each click becomes a new Event.
     */
    fun onPaymentClick() = dashboardItemMutableData.postValue(Event(DashboardItemEnum.PAYMENT))
    fun onSettingsClick() = dashboardItemMutableData.postValue(Event(DashboardItemEnum.SETTINGS))

    fun onSwipeRefresh() {
        updateDashboard(true)
    }

    /**
     * Without force, a refresh is posted only when preferences.isNeedRefreshDashboard is true;
     * init passes false and swipe-to-refresh passes true.
     */
    fun updateDashboard(force: Boolean) {

        if (force || preferences.isNeedRefreshDashboard) {
            refreshMutableData.postValue(Event(Unit))
        }
    }

    /**
     * Sets the observable flag for the binding and also posts it as an Event, reading
     * isStatusBlocked separately for each.
     */
    fun updateStatus() {
        statusBlocked.set(appBlockerProvider.isStatusBlocked)
        statusBlockedMutableData.postValue(Event(appBlockerProvider.isStatusBlocked))
    }

}
