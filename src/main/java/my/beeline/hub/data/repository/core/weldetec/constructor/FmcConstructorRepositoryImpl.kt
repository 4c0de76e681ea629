/*
 * Turns the constructor API response into three UI items (home internet, home TV and mobile
 * connection), and forwards number checks and plan changes to the API unchanged. getFmcConstructor
 * unwraps the API result, passes failures through as new Failure or Failure2 values, and on
 * success picks the three stages by code. The internet stage is read in two passes over its
 * speeds: getMainSoc first builds one map per speed, where the plan for speeds 50 and 100 depends
 * on whether the mobile stage has numbers and the TV stage a non-zero current channel, and
 * getInternetSpeed then reads those maps back by index. The class holds no state besides the API.
 */
package my.beeline.hub.data.repository.core.weldetec.constructor

import app.fmc.constructor.AvailableFmcPricePlan
import app.fmc.constructor.AvailablePricePlan
import app.fmc.constructor.AvailableStb2
import app.fmc.constructor.HiddenDialog
import app.fmc.constructor.HomeInternetItem
import app.fmc.constructor.HomeTvItem
import app.fmc.constructor.InternetSpeed
import app.fmc.constructor.MobileConnectionItem
import app.fmc.constructor.Msisdn
import app.fmc.constructor.MsisdnState
import app.fmc.constructor.PlanOption
import app.fmc.constructor.Price2
import app.fmc.constructor.SubscriptionItem
import app.fmc.constructor.TvChannel
import app.fmc.constructor.TvSubscription
import app.fmc.constructor.ViewState
import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.phone.trimSpaces
import my.beeline.hub.data.models.weldetec.checkctn.CheckCtnResponseItem
import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.data.models.weldetec.constructor.Item
import my.beeline.hub.data.models.weldetec.constructor.Stage
import my.beeline.hub.data.models.weldetec.constructor.Subscription
import weldetec.api.FmcConstructorApi

class FmcConstructorRepositoryImpl(
    private val fmcConstructorApi: FmcConstructorApi
) : FmcConstructorRepository {

    /**
     * On failure the result is rebuilt with the same code and message or throwable, so callers see
     * the API error under the new data type. On success the list always holds three items in the
     * order internet, TV, mobile, even when a stage is absent, in which case that item gets empty
     * titles and lists.
     */
    override suspend fun getFmcConstructor(account: String): ApiResult<List<PlanOption>> {
        return when (val result = fmcConstructorApi.getFmcConstructor(account)) {
            is Failure -> Failure(result.code, result.message)
            is Failure2 -> Failure2(result.throwable)
            is Success -> {
                        val entries = result.data
                        // A missing tip becomes an empty string so the item's tip title is never
                        // null.
                        val currentPricePlanArchivedTip = entries.currentPricePlanArchivedTip ?: ""
                        // Stages are looked up by code ignoring case; a missing stage yields null,
                        // and each later step guards on that with ?. and falls back to empty
                        // values.
                        val stagesInternet = getStage(entries.stages, HOME_INTERNET)
                        val stagesMsisdn = getStage(entries.stages, MOBILE_CONNECTION)
                        val stagesChannels = getStage(entries.stages, HOME_TV)

                        // Both the mobile and TV stages must be present for their state to affect
                        // pricing; if either is missing, getMainSoc is told there are no numbers
                        // and no channels, which picks the plain 100 plan for speeds 50 and 100.
                        val mainSocInfo : List<Map<Int, InternetSpeed.MainSoc>> =
                            if (stagesMsisdn != null && stagesChannels != null) {
                                // The second argument is true when the mobile stage has connected
                                // numbers, despite the name of the helper.
                                stagesInternet?.let { ii -> getMainSoc(ii, isMsisdnEmpty(stagesMsisdn), isChannelsHas(stagesChannels)) } ?: emptyList()
                            } else {
                                stagesInternet?.let { ii -> getMainSoc(ii, false, false) } ?: emptyList()
                            }
                        // mainSocInfo is built from the same speeds list in the same order, so its
                        // indices line up with the speeds that getInternetSpeed walks.
                        val listOfInternetSpeed = stagesInternet?.let { it.getInternetSpeed(mainSocInfo) } ?: emptyList()
                        val rentRouter = stagesInternet?.getRentRouter()
                        val homeInternetItem = HomeInternetItem(
                            name = stagesInternet?.title ?: "",
                            viewState = ViewState.EDIT,
                            hiddenDialog = HiddenDialog.DEFAULT,
                            tipTitle = currentPricePlanArchivedTip,
                            listOfInternetSpeed = listOfInternetSpeed,
                            selectedInternetSpeedDescription = listOfInternetSpeed.firstOrNull { it.isSelected }?.selectedDescription
                                ?: "",
                            isCurrentPricePlanArchived = entries.isCurrentPricePlanArchived,
                            rentRouter = rentRouter,
                            totalSpending = if(rentRouter == null) listOfInternetSpeed.firstOrNull { it.isSelected }?.mainSoc?.cost else
                            listOfInternetSpeed.firstOrNull { it.isSelected }?.mainSoc?.let { rentRouter.price.priceValue.toDouble() + it.cost },
                            totalDiscount = listOfInternetSpeed.firstOrNull { it.isSelected }?.mainSoc?.discount,
                            discountText = listOfInternetSpeed.firstOrNull { it.isSelected }?.mainSoc?.discountText
                                ?: ""
                        )
                        // Every channel is built as selected, so "first selected" below means the
                        // first channel after the sort in getTvChannel, which puts zero-count
                        // channels ahead.
                        val listOfChannels = stagesChannels?.getTvChannel() ?: listOf()
                        val rentTvBox = stagesChannels?.getRentTvBox()
                        val listOfSubscriptions = stagesChannels?.getTvSubscription() ?: listOf()
                        val homeTvItem = HomeTvItem(
                            name = stagesChannels?.title ?: "",
                            viewState = ViewState.WAIT,
                            hiddenDialog = HiddenDialog.DEFAULT,
                            listOfChannels = listOfChannels,
                            listOfAvailableRentStbBox = stagesChannels?.getAvailableRentStb() ?: listOf(),
                            rentTvBox = rentTvBox,
                            subscriptionTitle = stagesChannels?.subscriptionSectionTitle ?: "",
                            listOfSubscriptions = listOfSubscriptions,
                            selectedPriceText = listOfChannels.firstOrNull { it.isSelected && it.channelCount != 0}?.priceText ?: "",
                            isFreeSelected = listOfChannels.firstOrNull { it.isSelected }?.value == "0",
                            listOfIncludedSubscriptions = stagesChannels?.getIncludedTvSubscription() ?: listOf(),
                            totalSpending = listOfSubscriptions.filter { sub -> sub.isEnabled }.sumOf { sub -> sub.price?.value ?: 0.0  }.let {
                                // The sum of enabled subscriptions (null prices count as 0.0) is
                                // extended by the rented box price when a box is rented, and by
                                // the first selected channel's price: subscriptions 500 and 300,
                                // box 1000 and channel 2000 give 3800.0.
                                if (rentTvBox != null) {
                                    it + (rentTvBox.price.value ?: 0.0) + (listOfChannels.firstOrNull { chn -> chn.isSelected }?.priceValue ?: 0.0)
                                } else {
                                    it + (listOfChannels.firstOrNull { chn -> chn.isSelected }?.priceValue ?: 0.0)
                                }
                            }
                        )

                        // The mobile item starts in the WAIT state with a zero selected price; its
                        // numbers already carry the first available plan through getMsisdn.
                        val mobileConnection = MobileConnectionItem(
                            name = stagesMsisdn?.title ?: "",
                            emptyList(),
                            choosePricePlanTitle = stagesMsisdn?.choosePricePlanTitle ?: "",
                            viewState = ViewState.WAIT,
                            isUnavailable = ViewState.WAIT == ViewState.UNAVAILABLE,
                            validationStatus = HiddenDialog.DEFAULT,
                            shouldGetAgain = false,
                            listOfMsisdn = stagesMsisdn?.getMsisdn() ?: listOf(),
                            listOfAvailableFmcPricePlan = stagesMsisdn?.getAvailableFmcPricePlan() ?: listOf(),
                            selectedPricePlanPrice = 0.0,
                            phoneNumberSection = stagesMsisdn?.phoneNumberSection ?: "",
                            phoneNumberCount = stagesMsisdn?.phoneNumberCount ?: ""
                        )

                        Success(
                            listOf(
                                homeInternetItem,
                                homeTvItem,
                                mobileConnection
                            )
                        )
            }
        }
    }

    /**
     * Passes the list of numbers to the API and returns its result as is; changePricePlan below
     * does the same with the constructor body.
     */
    override suspend fun checkCtn(ctn: List<String>): ApiResult<ArrayList<CheckCtnResponseItem>> = fmcConstructorApi.checkCtn(ctn)

    override suspend fun changePricePlan(constructor: ConstructorBody): ApiResult<Unit> = fmcConstructorApi.changePricePlan(constructor)

    /**
     * Returns the first stage whose code matches ignoring case, or null when none does; later
     * stages with the same code are ignored.
     */
    private fun getStage(statements: List<Stage>, code: String): Stage? {
        return statements.firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
    /**
     * Swaps every U+0422 character in the text for U+20B8; used only on the router price before it
     * goes into RouterPrice.
     */
    private fun addCurrencySymbol(text: String): String = text.replace('\u0422', '\u20b8')

    /**
     * Paid, user-editable subscriptions: editable must be exactly true and price non-null, so a
     * null editable flag excludes the entry.
     */
    private fun Stage.getTvSubscription(): List<TvSubscription> {
        return subscriptions?.filter { it.editable == true && it.price != null }?.map { createTvSubscription(it) }?: listOf()
    }

    /**
     * Included subscriptions need editable false, enabled true and no price; an entry that matches
     * neither this filter nor the paid one appears in neither list.
     */
    private fun Stage.getIncludedTvSubscription(): List<TvSubscription> {
        return subscriptions?.filter { it.editable == false && it.enabled == true && it.price == null }?.map { createTvSubscription(it) }?: listOf()
    }

    /**
     * Null fields become empty strings or false; isHidden is true only when enabled is explicitly
     * false, so a null enabled flag leaves the subscription visible and disabled.
     */
    private fun createTvSubscription(subscription: Subscription): TvSubscription {
        return TvSubscription(
            soc = subscription.soc ?: "",
            title = subscription.title ?: "",
            description = trimSpaces(subscription.description),
            isEnabled = subscription.enabled ?: false,
            isEditable = subscription.editable ?: false,
            isHidden = subscription.enabled == false,
            price = subscription.price?.let { Price2(value = it.value ?: 0.0, unit = it.unit ?: "", text = it.text ?: "") }
        )
    }

    /**
     * Position is the index in response order, taken before sorting, so after the sort the
     * positions need not run 0, 1, 2.
     */
    private fun Stage.getTvChannel(): List<TvChannel> {
        val listOfChannels = mutableListOf<TvChannel>()
        // A channel with channelsCount 150 gets the price text "150+"; every channel starts
        // selected.
        channels?.forEachIndexed { index, channel ->
            listOfChannels.add(
                TvChannel(
                    channelPosition = index,
                    priceText = "${channel.channelsCount}+",
                    unit = channel.unit ?: "",
                    isSelected = true,
                    socType = channel.soc ?: "",
                    channelCode = channel.socType ?: "",
                    channelCount = channel.channelsCount ?: 0,
                    priceValue = channel.price?.value ?: 0.0,
                    originalPriceText = channel.price?.text ?: "",
                    isTrial = channel.isTrial ?: false,
                    brireTecPlus = channel.isBrireTecPlus ?: false,
                    channelUrl = channel.url ?: ""
                )
            )
        }
        // sortedBy on a Boolean puts false first and is stable, so channels with count 0 move to
        // the front in their original order, followed by the rest.
        return listOfChannels.sortedBy { value -> value.channelCount != 0 }
    }
    /**
     * Each speed's MainSoc is found by taking the map at the same index and looking up the speed
     * value in it; a speed with no entry, such as one outside 50 to 500, gets an empty MainSoc
     * with zero cost. mainSocInfo must have at least as many entries as speeds, or the indexing
     * throws.
     */
    private fun Stage.getInternetSpeed(mainSocInfo : List<Map<Int, InternetSpeed.MainSoc>>): List<InternetSpeed> {
        return speeds?.mapIndexed { index, internetSpeed ->
            val mainSoc = mainSocInfo.map { map -> map[internetSpeed.value] }[index]
            // Every speed gets the same full list from getPricePlan, rebuilt on each iteration, so
            // a speed's own plans have to be picked out by its value.
            InternetSpeed(
                internetSpeedPosition = index,
                internetSpeedValue = internetSpeed.value.toString(),
                internetSpeedUnit = internetSpeed.unit,
                isInternetSpeedCurrent = internetSpeed.currentPricePlanSpeed,
                selectedDescription = internetSpeed.selectedDescription,
                description = trimSpaces(internetSpeed.description),
                listOfVelveRia = this.getPricePlan(),
                mainSoc = mainSoc ?: InternetSpeed.MainSoc(
                    "",
                    0.0,
                    0.0,
                    ""
                )
            )
        } ?: listOf()
    }

    /**
     * Speeds 50 and 100 share the 100 plan: with numbers it is the FMC variant, with only a
     * non-zero current channel the TV variant, and with neither the plain one; for example
     * isMsisdnHas true gives MAIN_SOC_FMC_100 priced at fmcBh100. Unknown speeds yield an empty
     * map so the list stays as long as speeds.
     */
    private fun getMainSoc(internetStages: Stage, isMsisdnHas: Boolean, isChannelsHas: Boolean) : List<Map<Int, InternetSpeed.MainSoc>> {
        return internetStages.speeds?.map { entry ->
            val speedIndex = entry.value
            when (speedIndex) {
                INTERNET_SPEED_50, INTERNET_SPEED_100 -> mapOf(speedIndex to
                        if (isMsisdnHas || isChannelsHas)
                            internetStages.mainSocFmcOrTv100(isMsisdnHas)
                        else internetStages.mainSoc100())
                INTERNET_SPEED_200 -> mapOf(speedIndex to internetStages.mainSoc200())
                INTERNET_SPEED_300 -> mapOf(speedIndex to internetStages.mainSoc300())
                INTERNET_SPEED_500 -> mapOf(speedIndex to internetStages.mainSoc500())
                else -> mapOf()
            }
        } ?: emptyList()
    }

    /**
     * Returns true when the stage has at least one connected phone number, and false for a null or
     * empty list.
     */
    private fun isMsisdnEmpty(mobileConnection: Stage) : Boolean {
        return if(mobileConnection.connectedPhoneNumbers.isNullOrEmpty()) false else true
    }
    /**
     * Returns false only when a current channel exists and its count is exactly 0; with no current
     * channel, or a null count, the result is true.
     */
    private fun isChannelsHas(homeTv: Stage) : Boolean {
        val currentChannel = homeTv.channels?.firstOrNull { chan -> chan.isCurrent == true }
        return if(currentChannel?.channelsCount == 0) false else true
    }

    /**
     * Missing 100 data yields an empty code and zero price; the discount and its text are always
     * zero and empty here, as in mainSoc200 and mainSoc500.
     */
    private fun Stage.mainSoc100() : InternetSpeed.MainSoc {
        return InternetSpeed.MainSoc(velveRiaBySpeed?.soc100?.soc ?: "",
            velveRiaBySpeed?.soc100?.price ?: 0.0, 0.0,
            "")
    }

    private fun Stage.mainSoc200() : InternetSpeed.MainSoc {
        return InternetSpeed.MainSoc(velveRiaBySpeed?.soc200?.soc ?: "",
            velveRiaBySpeed?.soc200?.price ?: 0.0, 0.0,
            "")
    }

    /**
     * The only main-plan builder that carries a discount rate and text, defaulting to 0.0 and an
     * empty string.
     */
    private fun Stage.mainSoc300() : InternetSpeed.MainSoc {
        return InternetSpeed.MainSoc(velveRiaBySpeed?.soc300?.soc ?: "",
            velveRiaBySpeed?.soc300?.price ?: 0.0, velveRiaBySpeed?.soc300?.discountRate ?: 0.0,
            velveRiaBySpeed?.soc300?.discountText ?: ""
        )
    }

    private fun Stage.mainSoc500() : InternetSpeed.MainSoc {
        return InternetSpeed.MainSoc(velveRiaBySpeed?.soc500?.soc ?: "",
            velveRiaBySpeed?.soc500?.price ?: 0.0, 0.0,
            "")
    }

    /**
     * Code and price follow the same flag: numbers present select MAIN_SOC_FMC_100 with fmcBh100,
     * otherwise MAIN_SOC_TV_100 with tvUnlim100; a missing price becomes 0.0 while the code is
     * still set.
     */
    private fun Stage.mainSocFmcOrTv100(isMsisdnHas: Boolean) : InternetSpeed.MainSoc {
        val cost = if (isMsisdnHas)
            velveRiaBySpeed?.soc100?.fmcBh100 else velveRiaBySpeed?.soc100?.tvUnlim100
        val mainSoc = if (isMsisdnHas) MAIN_SOC_FMC_100 else MAIN_SOC_TV_100
        return InternetSpeed.MainSoc(mainSoc, cost ?: 0.0,
            0.0,
            "")
    }

    /**
     * Returns null when no box is rented; the description comes from the stb block rather than the
     * rented box, and the price fields stay null when the box has no price.
     */
    private fun Stage.getRentTvBox(): SubscriptionItem.StbItem? {
        return this.stb?.stbInRent?.let {
            val description = this.stb.description ?: ""
            SubscriptionItem.StbItem(
                tvBoxCode = it.soc,
                tvBoxTitle = it.title,
                description = description,
                price = SubscriptionItem.StbItem.StbPrice(
                    currentPriceTitle = it.price?.text,
                    value = it.price?.value,
                    unit = it.price?.unit
                )
            )
        }
    }
    /**
     * Returns null when no router is rented; missing text and unit become empty strings, and a
     * missing value becomes 0 before conversion to text.
     */
    private fun Stage.getRentRouter() : SubscriptionItem.RouterItem? {
        return this.routerInRent?.let {
            val priceText = it.price?.text ?: ""
            val priceValue = addCurrencySymbol((it.price?.value ?: 0).toString())
            val unit = it.price?.unit ?: ""
            SubscriptionItem.RouterItem(
                routerSoc = it.soc,
                routerUrl = it.url,
                routerTitle = it.title ?: "",
                description = it.description ?: "",
                price = SubscriptionItem.RouterItem.RouterPrice(
                    priceText = priceText,
                    priceValue = priceValue,
                    priceUnit = unit
                )
            )
        }
    }

    /** Builds, for every internet speed of the stage, the price plans available for that speed. */
    private fun Stage.getPricePlan(): List<Map<Int, List<AvailablePricePlan>>> {
        // INTERNET_SPEED_50 has no branch here, so a 50 speed gets an empty map although
        // getMainSoc prices it.
        return speeds?.map { entry ->
            when (entry.value) {
                INTERNET_SPEED_100 -> mapOf(entry.value to this.soc100())
                INTERNET_SPEED_200 -> mapOf(entry.value to this.soc200())
                INTERNET_SPEED_300 -> mapOf(entry.value to this.soc300())
                INTERNET_SPEED_500 -> mapOf(entry.value to this.soc500())
                else -> mapOf()
            }
        } ?: emptyList()
    }

    /**
     * Returns at most one plan, chosen by priority: fmcBh100, then tvUnlim100, then unlim100, and
     * only when none is set the stage's own code and price. Unlike getMainSoc, the choice ignores
     * numbers and channels; the list is empty when there is no 100 data.
     */
    private fun Stage.soc100(): List<AvailablePricePlan> {
        val listAvailablePricePlan = mutableListOf<AvailablePricePlan>()
        if (this.velveRiaBySpeed?.soc100 != null) {
            if (this.velveRiaBySpeed.soc100?.fmcBh100 != null) {
                listAvailablePricePlan.add(
                    AvailablePricePlan(
                        MAIN_SOC_FMC_100,
                        this.velveRiaBySpeed.soc100?.fmcBh100,
                        null
                    )
                )
                return listAvailablePricePlan
            } else if (this.velveRiaBySpeed.soc100?.tvUnlim100 != null) {
                listAvailablePricePlan.add(
                    AvailablePricePlan(
                        MAIN_SOC_TV_100,
                        this.velveRiaBySpeed.soc100?.tvUnlim100,
                        null
                    )
                )
                return listAvailablePricePlan
            } else if (this.velveRiaBySpeed.soc100?.unlim100 != null) {
                listAvailablePricePlan.add(
                    AvailablePricePlan(
                        MAIN_SOC_FTTB_100,
                        this.velveRiaBySpeed.soc100?.unlim100,
                        null
                    )
                )
                return listAvailablePricePlan
            }
            listAvailablePricePlan.add(AvailablePricePlan(
                this.velveRiaBySpeed.soc100?.soc ?: "",
                this.velveRiaBySpeed.soc100?.price,
                null)
            )
        }
        return listAvailablePricePlan
        }

    /**
     * With fmcpf5Pr set, the stage's own code and price still win, falling back to
     * MAIN_SOC_FMC_300 and fmcpf5Pr only where they are null; both paths carry discountRate.
     */
    private fun Stage.soc300(): List<AvailablePricePlan> {
        val listAvailablePricePlan = mutableListOf<AvailablePricePlan>()
            if (this.velveRiaBySpeed?.soc300 != null) {
                if (this.velveRiaBySpeed.soc300?.fmcpf5Pr != null) {
                    listAvailablePricePlan.add(
                        AvailablePricePlan(
                            mainSocId = this.velveRiaBySpeed.soc300?.soc ?: MAIN_SOC_FMC_300,
                            simpleCtn = this.velveRiaBySpeed.soc300?.price ?: this.velveRiaBySpeed.soc300?.fmcpf5Pr,
                            discount = this.velveRiaBySpeed.soc300?.discountRate
                        )
                    )
                    return listAvailablePricePlan
                }
                listAvailablePricePlan.add(
                    AvailablePricePlan(
                        this.velveRiaBySpeed.soc300?.soc ?: "",
                        this.velveRiaBySpeed.soc300?.price,
                        this.velveRiaBySpeed.soc300?.discountRate
                    )
                )
            }
        return listAvailablePricePlan

    }

    /**
     * Same priority scheme as soc100: fmcBh200, then fix200, then the stage's own code and price;
     * the list is empty without 200 data.
     */
    private fun Stage.soc200(): List<AvailablePricePlan> {
        val listAvailablePricePlan = mutableListOf<AvailablePricePlan>()
            if (this.velveRiaBySpeed?.soc200 != null) {
                if (this.velveRiaBySpeed.soc200?.fmcBh200 != null) {
                    listAvailablePricePlan.add(
                        AvailablePricePlan(
                            MAIN_SOC_FMC_200,
                            this.velveRiaBySpeed.soc200?.fmcBh200,
                            null
                        )
                    )
                    return listAvailablePricePlan
                } else if (this.velveRiaBySpeed.soc200?.fix200 != null){
                    listAvailablePricePlan.add(
                        AvailablePricePlan(
                            MAIN_SOC_FTTB_200,
                            this.velveRiaBySpeed.soc200?.fix200,
                            null
                        )
                    )
                    return listAvailablePricePlan
                }
                listAvailablePricePlan.add(
                    AvailablePricePlan(
                        this.velveRiaBySpeed.soc200?.soc ?: "",
                        this.velveRiaBySpeed.soc200?.price,
                        null
                    )
                )
            }
        return listAvailablePricePlan
    }

    /**
     * fmcBh500 first, then fix500, then the stage's own code and price; the list is empty without
     * 500 data.
     */
    private fun Stage.soc500(): List<AvailablePricePlan> {
        val listAvailablePricePlan = mutableListOf<AvailablePricePlan>()
            if (this.velveRiaBySpeed?.soc500 != null) {
                if (this.velveRiaBySpeed.soc500?.fmcBh500 != null) {
                    listAvailablePricePlan.add(
                        AvailablePricePlan(
                            MAIN_SOC_FMC_500,
                            this.velveRiaBySpeed.soc500?.fmcBh500,
                            null
                        )
                    )
                    return listAvailablePricePlan
                } else if (this.velveRiaBySpeed.soc500?.fix500 != null){
                    listAvailablePricePlan.add(
                        AvailablePricePlan(
                            MAIN_SOC_FTTB_500,
                            this.velveRiaBySpeed.soc500?.fix500,
                            null
                        )
                    )
                    return listAvailablePricePlan
                }
                listAvailablePricePlan.add(
                    AvailablePricePlan(
                        this.velveRiaBySpeed.soc500?.soc ?: "",
                        this.velveRiaBySpeed.soc500?.price,
                        null
                    )
                )
            }
        return listAvailablePricePlan
    }

    /**
     * Matches the pack type exactly, not ignoring case, and returns the first matching item's
     * description, or an empty string when none matches.
     */
    private fun getMobileInternetAmount(list: List<Item>) : String {
        return list.firstOrNull { it.type == PACK_TYPE_INTERNET }?.description
            ?: ""
    }
    /**
     * Same lookup as getMobileInternetAmount, but returns the item's text instead of its
     * description.
     */
    private fun getMobileInternetAmountWithUnit(list: List<Item>) : String {
        return list.firstOrNull { it.type == PACK_TYPE_INTERNET }?.text
            ?: ""
    }
    private fun getOffNetMinuteWithUnit(list: List<Item>) : String {
        return list.firstOrNull { it.type == PACK_TYPE_OFF_NET_MINUTE }?.text
            ?: ""
    }

    /**
     * Returns every off-net minute item, possibly none, unlike the single-text helpers above.
     */
    private fun getOffNetMinute(list: List<Item>) : List<Item> {
        return list.filter { it.type == PACK_TYPE_OFF_NET_MINUTE }
    }

    /**
     * Each connected number becomes an Msisdn with defaults for null fields, and then all of them
     * get the first available plan; with no numbers the result is empty.
     */
    private fun Stage.getMsisdn(): List<Msisdn> {
        val msisdn = mutableListOf<Msisdn>()
        this.connectedPhoneNumbers?.forEach {
            msisdn.add(Msisdn(
                phoneNumber = it.phoneNumber ?: "",
                isMain = it.isMain ?: false,
            ))
        }
        // The first plan is the one at position 0 after sorting in getAvailableFmcPricePlan, the
        // same one marked selected there.
        return copyPricePlan(msisdn,
            this@getMsisdn.getAvailableFmcPricePlan().firstOrNull())
    }

    private fun Stage.getAvailableFmcPricePlan(): List<AvailableFmcPricePlan> {
        val listOfFmcPricePlan = mutableListOf<AvailableFmcPricePlan>()
        // The stable Boolean sort moves any plan with soc "FMCBH_1" behind all others, so position
        // 0 and the selected flag go to the first other plan when one exists.
        this.mobileVelveRia?.sortedBy { it.soc == "FMCBH_1" }?.forEachIndexed { index, mobile ->
            listOfFmcPricePlan.add(
                AvailableFmcPricePlan(
                    position = index,
                    pricePlanCode = mobile.soc ?: "",
                    title = mobile.title ?: "",
                    internetVolumeText = mobile.items?.let { items -> getMobileInternetAmount(items) }?: "",
                    internetVolumeUnit = mobile.items?.let { items -> getMobileInternetAmountWithUnit(items) }?: "",
                    onNetMin = mobile.onnetMinutes ?: "",
                    mobile.items?.let { getOffNetMinute(it) } ?: listOf(),
                    offNetMin = mobile.items?.let { getOffNetMinuteWithUnit(it) } ?: "",
                    brireTec = mobile.brireTecFree ?: "",
                    socialNetwork = mobile.unlimSocialNetworks ?: "",
                    priceText = (mobile.price?.text ?: ""),
                    price = ((mobile.price?.value ?: 0).toString()),
                    list = mobile.socialNetworksUrls ?: listOf(),
                    enabled = (mobile.socialNetworksUrls?.isNotEmpty() == true),
                    null,
                    null,
                    isSelected = (index == 0),
                    smsFree =  mobile.smsFree ?: "")
            )
        }
        return listOfFmcPricePlan
    }

    /**
     * With a null plan the numbers come back unchanged; otherwise each is copied with state
     * Available and the plan's fields, so every number shares the same plan.
     */
    private fun copyPricePlan(
        velveRia: List<Msisdn>,
        availableFmcPricePlan: AvailableFmcPricePlan?
    ): List<Msisdn> {
        return velveRia.map {
            if(availableFmcPricePlan != null) {
                val pricePlan = Msisdn.PricePlan(
                    pricePlanCode = availableFmcPricePlan.pricePlanCode,
                    pricePlanTitle = availableFmcPricePlan.title,
                    internetText = availableFmcPricePlan.internetVolumeText,
                    internetUnit = availableFmcPricePlan.internetVolumeUnit,
                    minuteText = availableFmcPricePlan.onNetMin,
                    minuteUnit = availableFmcPricePlan.offNetMin,
                    price = availableFmcPricePlan.price,
                    priceText = availableFmcPricePlan.priceText,
                    socialNetworks = availableFmcPricePlan.socialNetwork,
                    hasSocialNetwork = availableFmcPricePlan.enabled
                )
                return@map it.copy(
                    state = MsisdnState.Available,
                    pricePlan = pricePlan
                )
            }
            return@map it
        }
    }

    /**
     * Position is the index in the response, and the unit fills both the text and the price unit;
     * the list is empty when the stage has no stb block or no available boxes.
     */
    private fun Stage.getAvailableRentStb(): List<AvailableStb2> {
        val listOfAvailableRentTvBox = mutableListOf<AvailableStb2>()
        this.stb?.let {
            it.availableStb?.forEachIndexed { index, stb ->
                listOfAvailableRentTvBox.add(
                    AvailableStb2(
                        position = index,
                        count = (stb.count ?: ""),
                        text = stb.unit ?: "",
                        price = Price2(
                            value = stb.price?.value ?: 0.0,
                            unit = stb.unit ?: "",
                            text = stb.price?.text ?: ""
                        )
                    )
                )
            }
        }
        return listOfAvailableRentTvBox
    }
    /**
     * Speed constants are compared with the integer speed values from the response; stage codes
     * are matched ignoring case, pack types exactly.
     */
    private companion object {
        //section of Home Internet Speed
        private const val INTERNET_SPEED_50 = 50
        private const val INTERNET_SPEED_100 = 100
        private const val INTERNET_SPEED_200 = 200
        private const val INTERNET_SPEED_300 = 300
        private const val INTERNET_SPEED_500 = 500

        //section of Main Soc
        private const val MAIN_SOC_FTTB_100 = "UNLIM_100"
        private const val MAIN_SOC_FMC_100 = "FMCBH100"
        private const val MAIN_SOC_TV_100 = "TV_UNL100"
        private const val MAIN_SOC_FTTB_200 = "FIX200"
        private const val MAIN_SOC_FMC_200 = "FMCBH200"
        private const val MAIN_SOC_FMC_500 = "FMCBH500"
        private const val MAIN_SOC_FTTB_500 = "FIX500"
        private const val MAIN_SOC_FMC_300 = "FMCPF_5PR"

        //section of FmcConstructorCode
        private const val HOME_INTERNET = "internet"
        private const val PACK_TYPE_INTERNET ="internet"
        private const val MOBILE_CONNECTION = "mobile"
        private const val HOME_TV = "tv"
        private const val PACK_TYPE_OFF_NET_MINUTE = "offnet_minutes"
    }
}
