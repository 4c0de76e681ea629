package common

import app.callbacks6.SubscriptionsViewModel
import app.ui.adapters.BalanceViewHolder
import app.ui.adapters.ChartViewHolder
import app.ui.adapters.TimestampViewHolder
import app.ui.adapters.TransactionGroupHolder
import app.display.DisplayItem
import app.dispatch.SwitchFunction
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.details.DetailedResponse
import my.beeline.hub.data.models.details.GroupType
import my.beeline.hub.utils.Event
import transaction.mapping.TransactionItemMapper

/**
 * Kind 1 is [SubscriptionsViewModel.dateRangeState]'s mapper: the details of the picked range are
 * split into the four tabs' summary rows, charts, history (by day) and categories.
 */
class DataMapper(private val kind: Int, private val target: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            val resource = value as Resource<DetailedResponse>
            val viewModel = target as SubscriptionsViewModel
            when (resource.status) {
                Status.LOADING -> {
                    viewModel.loadingStatus.postValue(Event(Status.LOADING))
                    viewModel.handleLoading()
                }
                Status.ERROR -> {
                    viewModel.loadingStatus.postValue(Event(Status.ERROR))
                    resource.exception?.let { viewModel.errorLiveData.postValue(Event(it)) }
                    viewModel.handleError()
                }
                Status.SUCCESS -> {
                    viewModel.loadingStatus.postValue(Event(Status.SUCCESS))
                    viewModel.handleSuccess()
                    viewModel.details = resource.data
                    fill(viewModel, resource.data)
                }
            }
            Event(Unit)
        }
        else -> throw IllegalArgumentException("DataMapper has no branch $kind")
    }

    private fun fill(viewModel: SubscriptionsViewModel, response: DetailedResponse?) = with(viewModel) {
        val groups = response?.groups.orEmpty()
        fun history(type: GroupType, into: ArrayList<DisplayItem>) {
            into.clear()
            var lastDate: String? = null
            response?.transactions.orEmpty()
                .filter { item -> item.categories?.any { it.startsWith(type.toString()) } == true }
                .forEach { item ->
                    val model = TransactionItemMapper.mapTransactionItem(item, dayMonthFormat)
                    model.onClick = { subscriptionsRepository.selectDetail(it); resources.navigateTo(app.subscriptions2.TransactionDetailScreen(it.title.orEmpty())) }
                    if (model.dateTime != lastDate) {
                        lastDate = model.dateTime
                        into.add(TimestampViewHolder.TimestampModel(model.dateTime.orEmpty()))
                    }
                    into.add(model)
                }
        }
        fun categories(type: GroupType, into: ArrayList<DisplayItem>) {
            into.clear()
            groups.find { it.type == type }?.categories.orEmpty().forEach { category ->
                into.add(TransactionGroupHolder.TransactionGroupModel(
                    category.type, category.iconUrl, category.title, category.description,
                    category.currencyTotalText, category.trafficTotalText,
                ).apply { onItemClick = { SwitchFunction(1, this@with).invoke(it) } })
            }
        }
        fun summary(type: GroupType) = groups.find { it.type == type }?.chart?.totalSummary?.let { ChartViewHolder.ChartModel(it) }

        val finance = groups.find { it.type == GroupType.FINANCE }?.total
        financeFilter = finance?.let {
            BalanceViewHolder.IncomingOutgoingBalanceModel(it.incomeTitle, it.incomeText, it.outcomeTitle, it.outcomeText)
        }
        internetFilter = summary(GroupType.INTERNET)
        voiceFilter = summary(GroupType.VOICE)
        smsFilter = summary(GroupType.SMS)
        groups.find { it.type == GroupType.INTERNET }?.chart?.let { internetChip.observable.setChart(it) }
        groups.find { it.type == GroupType.VOICE }?.chart?.let { voiceChip.observable.setChart(it) }
        groups.find { it.type == GroupType.SMS }?.chart?.let { smsChip.observable.setChart(it) }

        history(GroupType.FINANCE, financeHistory)
        categories(GroupType.FINANCE, financeCategories)
        history(GroupType.INTERNET, internetHistory)
        categories(GroupType.INTERNET, internetCategories)
        history(GroupType.VOICE, voiceHistory)
        categories(GroupType.VOICE, voiceCategories)
        history(GroupType.SMS, smsHistory)
        categories(GroupType.SMS, smsCategories)
        updateFinanceItems()
        updateInternetItems()
        updateVoiceItems()
        updateSmsItems()
    }
}
