/*
 * Turns the constructor response of FmcConstructorApi into three screen items, internet, mobile
 * and TV, in that order with ids 0, 1 and 2. It also forwards price-plan changes and number
 * checks. getFmcConstructorItems picks each stage by code and derives each internet speed's main
 * service code from whether numbers are connected or channels exist. Missing values are filled
 * with empty strings, zero or false. The Stage extension functions do the per-stage mapping, and
 * none of them keeps state between calls.
 */
package my.beeline.hub.data.repository.core.weldetec.constructor

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.models.weldetec.constructor.Item
import my.beeline.hub.data.models.weldetec.constructor.Stage
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.ui.weldetec.constructor.fmc.AvailableFmcPricePlan
import my.beeline.hub.ui.weldetec.constructor.fmc.AvailablePricePlan
import my.beeline.hub.ui.weldetec.constructor.fmc.AvailableStb
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorItem
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeInternetItem
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeTvItem
import my.beeline.hub.ui.weldetec.constructor.fmc.InternetSpeed
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem
import my.beeline.hub.ui.weldetec.constructor.fmc.Msisdn
import my.beeline.hub.ui.weldetec.constructor.fmc.Price
import my.beeline.hub.ui.weldetec.constructor.fmc.RentDevice
import my.beeline.hub.ui.weldetec.constructor.fmc.TvChannel
import my.beeline.hub.ui.weldetec.constructor.fmc.TvSubscription
import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.network.weldetec.FmcConstructorApi
import my.beeline.hub.data.models.weldetec.checkctn.CheckCtnResponseItem
import retrofit2.HttpException
import java.io.IOException

/**
 * The fixed-line price plan constructor's calls, over `FmcConstructorApi`.
 */
class FmcConstructorRepository(
    private val fmcConstructorApi: FmcConstructorApi,
    private val accountHolder: AccountHolder,
    private val weldeTecPreferences: WeldeTecPreferences,
) {
    // The constructor's stages as the screen's items (internet, mobile, TV); throws on failure.
    suspend fun getFmcConstructorItems(): List<FmcConstructorItem> {
        // A non-empty united-dashboard account takes precedence; the held account is used only
        // when it is empty.
        val account = weldeTecPreferences.weldeTecAccountForUnitedDashboard.ifEmpty { accountHolder.account }
        // Every non-success result becomes an exception, so the caller sees either the list or a
        // throw. An ApiError becomes an IOException whose message is code and message, for example
        // "500 Internal"; any other unknown result becomes a bare IOException.
        val entries = when (val result = fmcConstructorApi.getFmcConstructor(account)) {
            is ApiSuccess -> result.data
            is ApiError -> throw IOException("${result.code} ${result.message}")
            is ApiException -> throw result.e
            else -> throw IOException()
        }
        // Stage codes are matched ignoring case, and only the first stage of each code is used; a
        // missing stage leaves its item with empty values.
        val internet = entries.stages.firstOrNull { it.code.equals(HOME_INTERNET, ignoreCase = true) }
        val mobile = entries.stages.firstOrNull { it.code.equals(MOBILE_CONNECTION, ignoreCase = true) }
        val tv = entries.stages.firstOrNull { it.code.equals(HOME_TV, ignoreCase = true) }
        // With both a mobile and a TV stage, speeds 50 and 100 take the FMC or TV soc when numbers
        // are connected or the current channel package has channels.
        val msisdnHas = mobile != null && tv != null && !mobile.connectedPhoneNumbers.isNullOrEmpty()
        // channelsHas is true only when the channel marked current has a non-zero count; a null
        // count counts as zero, and no current channel gives false.
        val channelsHas = mobile != null && tv != null &&
            (tv.channels?.firstOrNull { it.isCurrent == true }?.channelsCount ?: 0) != 0
        val speeds = internet?.internetSpeeds(msisdnHas, channelsHas).orEmpty()
        val plans = mobile?.availableFmcPricePlans().orEmpty()
        // Channel ids are list positions taken before sorting, and every channel starts selected.
        // The stable sort puts zero-count channels first: counts [120, 0, 80] become [0, 120, 80]
        // with ids [1, 0, 2].
        val channels = tv?.channels.orEmpty().mapIndexed { index, channel ->
            TvChannel(
                id = index, value = (channel.channelsCount ?: 0).toString(), unit = channel.unit.orEmpty(),
                selected = true, soc = channel.soc.orEmpty(), socType = channel.socType.orEmpty(),
                channelCount = channel.channelsCount ?: 0, priceValue = channel.price?.value ?: 0.0,
                priceText = channel.price?.text.orEmpty(), isBrireTecPlus = channel.isBrireTecPlus ?: false,
                isTrial = channel.isTrial ?: false, url = channel.url.orEmpty(),
            )
        }.sortedBy { it.channelCount != 0 }
        return listOf(
            HomeInternetItem(
                id = 0,
                title = internet?.title.orEmpty(),
                pricePlanArchivedTip = entries.currentPricePlanArchivedTip.orEmpty(),
                internetSpeed = speeds,
                isPricePlanArchived = entries.isCurrentPricePlanArchived,
                router = internet?.routerInRent?.let {
                    // A router without a price still gets a Price with empty text and unit, and
                    // value text "0".
                    RentDevice.Router(it.soc, it.url, it.title.orEmpty(), it.description.orEmpty(), RentDevice.Router.Price(
                        it.price?.text.orEmpty(), (it.price?.value ?: 0).toString().replace('\u0422', '\u20b8'), it.price?.unit.orEmpty()))
                },
            ),
            MobileConnectionItem(
                id = 1,
                title = mobile?.title.orEmpty(),
                internetSpeed = speeds,
                msisdn = mobile?.connectedPhoneNumbers.orEmpty().map { number ->
                    Msisdn(number.phoneNumber.orEmpty(), number.isMain ?: false, pricePlan = plans.firstOrNull()?.let {
                        // Every connected number gets the first available plan, which after
                        // sorting is the first plan other than "FMCBH_1" when one exists; with no
                        // plans the number's pricePlan is null.
                        Msisdn.PricePlan(it.soc, it.title, it.internetAmount, it.internetAmountWithUnit, it.onNetMinute,
                            it.offNetMinuteWithUnit, it.cost, it.unit, it.socialMediaAvailable, it.isSocialMediaUnlimitedAvailable)
                    })
                },
                availableFmcPricePlan = plans,
                choosePricePlanTitle = mobile?.choosePricePlanTitle.orEmpty(),
                msisdnTitle = mobile?.phoneNumberSection.orEmpty(),
                msisdnCountTitle = mobile?.phoneNumberCount.orEmpty(),
            ),
            HomeTvItem(
                id = 2,
                title = tv?.title.orEmpty(),
                tvChannel = channels,
                availableRentTvBox = tv?.stb?.availableStb.orEmpty().mapIndexed { index, stb ->
                    AvailableStb(index, stb.count.orEmpty(), stb.unit.orEmpty(), price = Price(stb.price?.value ?: 0.0, stb.unit.orEmpty(), stb.price?.text.orEmpty()))
                },
                rentTvBox = tv?.stb?.stbInRent?.let {
                    // The box description comes from the stb section, not from the rented box; tv
                    // is non-null here because the let runs only when tv.stb.stbInRent exists.
                    RentDevice.Stb(it.soc, null, it.title.orEmpty(), tv.stb.description.orEmpty(),
                        RentDevice.Stb.Price(it.price?.text.orEmpty(), it.price?.value ?: 0.0, it.price?.unit.orEmpty()))
                },
                tvSubscriptionTitle = tv?.subscriptionSectionTitle.orEmpty(),
                tvSubscription = tv?.subscriptions.orEmpty().filter { it.editable == true && it.price != null }.map {
                    // Only editable subscriptions with a price reach this mapping; their
                    // description is trimmed and a missing enabled flag reads as false.
                    TvSubscription(it.soc.orEmpty(), it.title.orEmpty(), it.description.orEmpty().trim(), it.enabled ?: false,
                        it.editable ?: false, Price(it.price?.value ?: 0.0, it.price?.unit.orEmpty(), it.price?.text.orEmpty()))
                },
            ),
        )
    }

    /**
     * Maps each offered speed to an InternetSpeed whose id is its position and whose selected flag
     * marks the current plan's speed. Speeds 50 and 100 both use the 100 section. With numbers
     * connected they take the FMC code and fmcBh100 price; otherwise, with channels, the TV code
     * and tvUnlim100 price; otherwise the plain soc100. For example, speed 100 with msisdnHas true
     * gives FMCBH100. Any other unlisted speed gets an empty code and 0.0.
     */
    private fun Stage.internetSpeeds(msisdnHas: Boolean, channelsHas: Boolean): List<InternetSpeed> {
        val plans = velveRiaBySpeed
        return speeds.orEmpty().mapIndexed { index, speed ->
            val mainSoc = when (speed.value) {
                50, 100 -> when {
                    // The FMC code is chosen even when its price is missing, and the price then
                    // reads 0.0.
                    msisdnHas -> InternetSpeed.MainSoc(MAIN_SOC_FMC_100, plans?.soc100?.fmcBh100 ?: 0.0)
                    channelsHas -> InternetSpeed.MainSoc(MAIN_SOC_TV_100, plans?.soc100?.tvUnlim100 ?: 0.0)
                    else -> InternetSpeed.MainSoc(plans?.soc100?.soc.orEmpty(), plans?.soc100?.price ?: 0.0)
                }
                // Speeds 200, 300 and 500 always take the plain code and price of their section,
                // whatever numbers or channels exist.
                200 -> InternetSpeed.MainSoc(plans?.soc200?.soc.orEmpty(), plans?.soc200?.price ?: 0.0)
                300 -> InternetSpeed.MainSoc(plans?.soc300?.soc.orEmpty(), plans?.soc300?.price ?: 0.0)
                500 -> InternetSpeed.MainSoc(plans?.soc500?.soc.orEmpty(), plans?.soc500?.price ?: 0.0)
                else -> InternetSpeed.MainSoc("", 0.0)
            }
            // availablePricePlan receives the full per-speed list from pricePlans for every speed,
            // not only the entry for this speed.
            InternetSpeed(
                id = index, value = speed.value.toString(), unit = speed.unit, selected = speed.currentPricePlanSpeed,
                description = speed.description.trim(), availablePricePlan = pricePlans(), mainSoc = mainSoc,
            )
        }
    }

    // For every speed, the plan offered at it: the first priced variant, else the plain soc.
    private fun Stage.pricePlans(): List<Map<Int, List<AvailablePricePlan>>> = speeds.orEmpty().map { speed ->
        val plans = velveRiaBySpeed
        // Only 100, 200, 300 and 500 produce entries; any other speed, 50 included, maps to an
        // empty map. At 100 the order is the FMC variant, then TV, then plain unlimited, then the
        // section's own code and price. For example, fmcBh100 null and tvUnlim100 set yields
        // TV_UNL100.
        val plan = when (speed.value) {
            100 -> plans?.soc100?.let {
                when {
                    it.fmcBh100 != null -> AvailablePricePlan(MAIN_SOC_FMC_100, it.fmcBh100)
                    it.tvUnlim100 != null -> AvailablePricePlan(MAIN_SOC_TV_100, it.tvUnlim100)
                    it.unlim100 != null -> AvailablePricePlan(MAIN_SOC_FTTB_100, it.unlim100)
                    else -> AvailablePricePlan(it.soc.orEmpty(), it.price)
                }
            }
            // At 200 the FMC variant wins over FIX200, and the section's own code is the last
            // resort.
            200 -> plans?.soc200?.let {
                when {
                    it.fmcBh200 != null -> AvailablePricePlan(MAIN_SOC_FMC_200, it.fmcBh200)
                    it.fix200 != null -> AvailablePricePlan(MAIN_SOC_FTTB_200, it.fix200)
                    else -> AvailablePricePlan(it.soc.orEmpty(), it.price)
                }
            }
            // Speed 300 has only one priced variant to prefer over the section's own code.
            300 -> plans?.soc300?.let {
                if (it.fmcpf5Pr != null) AvailablePricePlan(MAIN_SOC_FMC_300, it.fmcpf5Pr)
                else AvailablePricePlan(it.soc.orEmpty(), it.price)
            }
            500 -> plans?.soc500?.let {
                when {
                    it.fmcBh500 != null -> AvailablePricePlan(MAIN_SOC_FMC_500, it.fmcBh500)
                    it.fix500 != null -> AvailablePricePlan(MAIN_SOC_FTTB_500, it.fix500)
                    else -> AvailablePricePlan(it.soc.orEmpty(), it.price)
                }
            }
            else -> return@map mapOf()
        }
        // A missing section for the speed makes plan null, so the speed maps to an empty list
        // instead of being dropped.
        mapOf(speed.value to listOfNotNull(plan))
    }

    // "FMCBH_1" sorts last; the first plan is the selected one.
    private fun Stage.availableFmcPricePlans(): List<AvailableFmcPricePlan> =
        mobileVelveRia.orEmpty().sortedBy { it.soc == "FMCBH_1" }.mapIndexed { index, mobile ->
            val items = mobile.items.orEmpty()
            // Only the first internet pack and the first off-net pack of a plan are read, matched
            // exactly by type; a plan lacking one gets empty strings for it.
            val internet = items.firstOrNull { it.type == PACK_TYPE_INTERNET }
            val offNet: Item? = items.firstOrNull { it.type == PACK_TYPE_OFF_NET_MINUTE }
            // cost is the price value as text, "0" when missing; ids follow the sorted order, so
            // index 0 is the selected plan.
            AvailableFmcPricePlan(
                id = index, soc = mobile.soc.orEmpty(), title = mobile.title.orEmpty(),
                internetAmount = internet?.description.orEmpty(), internetAmountWithUnit = internet?.text.orEmpty(),
                onNetMinute = mobile.onnetMinutes.orEmpty(), offNetMinute = offNet?.description.orEmpty(),
                offNetMinuteWithUnit = offNet?.text.orEmpty(), brireTecFree = mobile.brireTecFree.orEmpty(),
                socialMediaAvailable = mobile.unlimSocialNetworks.orEmpty(), unit = mobile.price?.unit.orEmpty(),
                cost = (mobile.price?.value ?: 0).toString(), socialMediaIcon = mobile.socialNetworksUrls.orEmpty(),
            )
        }

    /**
     * Passes the order body straight through; the result is the core ApiResult, unlike the
     * app.money result of checkCtn.
     */
    suspend fun changePricePlan(body: ConstructorBody): ApiResult<Unit> =
        fmcConstructorApi.changePricePlan(body)

    // Throws on failure (the constructor's own check catches); the use case's form reads an error response as Failure, no response as Failure2.
    suspend fun checkCtn(vararg ctn: String): ArrayList<CheckCtnResponseItem> = fmcConstructorApi.checkCtn(arrayOf(*ctn))

    /**
     * Wraps the throwing overload. HTTP errors become Failure with their code and message, and IO
     * errors become Failure2; any other exception still propagates to the caller.
     */
    suspend fun checkCtn(ctn: List<String>): app.money.ApiResult<ArrayList<CheckCtnResponseItem>> = try {
        app.money.Success(checkCtn(*ctn.toTypedArray()))
    } catch (e: HttpException) {
        app.money.Failure(e.code(), e.message())
    } catch (e: IOException) {
        app.money.Failure2(e)
    }

    /**
     * Stage codes are compared against the first three ignoring case, and pack types against the
     * next two exactly; the MAIN_SOC values are the service codes given to priced variants.
     */
    private companion object {
        const val HOME_INTERNET = "internet"
        const val MOBILE_CONNECTION = "mobile"
        const val HOME_TV = "tv"
        const val PACK_TYPE_INTERNET = "internet"
        const val PACK_TYPE_OFF_NET_MINUTE = "offnet_minutes"
        const val MAIN_SOC_FTTB_100 = "UNLIM_100"
        const val MAIN_SOC_FMC_100 = "FMCBH100"
        const val MAIN_SOC_TV_100 = "TV_UNL100"
        const val MAIN_SOC_FTTB_200 = "FIX200"
        const val MAIN_SOC_FMC_200 = "FMCBH200"
        const val MAIN_SOC_FMC_300 = "FMCPF_5PR"
        const val MAIN_SOC_FMC_500 = "FMCBH500"
        const val MAIN_SOC_FTTB_500 = "FIX500"
    }
}
