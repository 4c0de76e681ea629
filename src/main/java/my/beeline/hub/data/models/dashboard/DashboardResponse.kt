/*
 * Holds the parsed dashboard payload (balances, offer lists, user info and UI flags) and derives
 * filtered service lists from it. Every derived list reads the nullable availableServices and
 * connectedServices, treating null as empty, and matches offers by a prefix of
 * product.balanceCategory. Getters rebuild their lists on each access, so nothing is cached.
 */
package my.beeline.hub.data.models.dashboard

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.dashboardStories.DashboardStoryCategoryDto
import my.beeline.hub.data.models.offers.Price

/**
 * Moshi generates the adapter; localUpdatedTimestamp is the only mutable field and defaults to 0.
 */
@JsonClass(generateAdapter = true)
data class DashboardResponse(
    val balance: Balance?,
    val postpaidBalance: PostpaidBalance?,
    val availableServices: List<OfferData>?,
    val brariLia: BrariLia?,
    val connectedServices: List<OfferData>?,
    val pricePlan: OfferData? = null,
    val userInfo: UserInfo?,
    val specialOffers: List<OfferData>?,
    var localUpdatedTimestamp: Long = 0L,
    val balanceCategories: List<BalanceCategory>?,
    val postpaidBalanceCategories: List<PostpaidBalanceCategory>?,
    val storiesCategories: List<DashboardStoryCategoryDto>?,
    val deferredPaymentDto: DeferredPaymentDto?,
    val requestDate: String?,
    val isPlayAllowed: Boolean = false,
    val status: DashboardStatus?,
    val notifications: List<AppNotification>?,
    val pricePlanShareDetails: PricePlanShareDetails?,
    val subscriptionFee: Price?,
    val postpaidUiSettings: PostpaidUiSettings?,
    val dataTransfer: DataTransfer?,
    val isRewardAllowed: Boolean?,
    val isFwa: Boolean?,
    val superPowerInfo: SuperPowerInfoData?,
    val validityPeriodText: String?,
    @SerializedName("turboButton") val turboButton: TurboButtonDto? = null
) {

    /**
     * Connected offers come before available ones; an offer without a product or category is kept,
     * since only a non-null category starting with roaming is dropped.
     */
    val b2BServices: List<OfferData>
        get() = (connectedServices.orEmpty() + availableServices.orEmpty())
            .filterNot {
                it.product?.balanceCategory?.startsWith("roaming") == true
            }

    private val availableServicesCategoryNone: ArrayList<OfferData>
        get() = getAvailableServicesByCategory("none", false)

    val availableServicesCategoryRoaming: ArrayList<OfferData>
        get() = getAvailableServicesByCategory("roaming", false)

    /**
     * With union, connected offers follow available ones. Prefix matching means roaming also
     * takes, for example, roaming_eu, and an offer lacking a category never matches.
     */
    fun getAvailableServicesByCategory(
        category: String,
        union: Boolean,
    ): ArrayList<OfferData> = (if (union) availableServices.orEmpty() + connectedServices.orEmpty() else availableServices.orEmpty())
        .filterTo(ArrayList()) { offerData ->
            offerData.product?.balanceCategory?.startsWith(category) == true
        }

    /**
     * Case is ignored, and a null productType counts as not wargaming.
     */
    fun isNotWargamingSubscription(
        offerData: OfferData
    ) = offerData.product?.productType.equals("wargaming_subscription", true).not()

    /**
     * Unlike b2BServices, offers without a category are dropped here, because each null check in
     * the criteria falls back to true and is negated.
     */
    val viewServices: List<OfferData>
        get() = (connectedServices.orEmpty() + availableServices.orEmpty()).filter(this::viewServicesFilterCriteria).filter {
            isNotWargamingSubscription(it)
        }

    /**
     * A null connectedServices yields an empty list.
     */
    val feeServices: List<OfferData>
        get() = connectedServices?.filter {
            it.product?.isFeeService == true
        } ?: emptyList()

    /**
     * Same test as feeServices, without building a list.
     */
    fun hasFeeServices(): Boolean = connectedServices?.any {
        it.product?.isFeeService == true
    } == true

    /**
     * All connected offers plus only available offers whose category starts with none.
     */
    val fixedInternedServices: List<OfferData>
        get() = (connectedServices.orEmpty() + availableServicesCategoryNone).filter {
            isNotWargamingSubscription(it)
        }

    // Drops sms, internet and calls offers; roaming offers only pass when connected.
    private fun viewServicesFilterCriteria(offerData: OfferData) =
        !(offerData.product?.balanceCategory?.startsWith("sms") ?: true) &&
                !(offerData.product?.balanceCategory?.startsWith("internet") ?: true) &&
                !(offerData.product?.balanceCategory?.startsWith("calls") ?: true) &&
                (!(offerData.product?.balanceCategory?.startsWith("roaming") ?: true)
                        || offerData.isConnected)

    /**
     * First category with an equal id, or null if none matches.
     */
    fun getBalanceCategoryById(
        balanceCategoryId: String?,
    ): BalanceCategory? = balanceCategories.orEmpty().find {
        it.id == balanceCategoryId
    }

    fun getPostpaidBalanceCategoryById(
        balanceCategoryId: String?,
    ): PostpaidBalanceCategory? = postpaidBalanceCategories.orEmpty().find {
        it.id == balanceCategoryId
    }
}
