/*
 * Maps a loaded detailing resource into a subscriptions view model. invoke reports the status
 * through loadingStatus and the handle* hooks, and on success it stores the details and lets fill
 * rebuild every tab. fill writes each tab's summary filter, chart chip, dated history list and
 * category rows, then calls the update*Items methods. A category row's click calls
 * openCategoryHistory, which reads those same history lists back, keeps the models that carry that
 * category and opens them in a DetailingListScreen.
 */
package common

import app.callbacks6.SubscriptionsViewModel
import app.ui.adapters.BalanceViewHolder
import app.ui.adapters.ChartViewHolder
import app.ui.adapters.TimestampViewHolder
import app.ui.adapters.TransactionGroupHolder
import app.display.DisplayItem
import app.detailing.navigation.DetailingListScreen
import app.ui.adapters.TransactionHistoryHolder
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

    /**
     * Only kind 1 exists. The casts throw ClassCastException if value is not a Resource or target
     * is not a SubscriptionsViewModel.
     */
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
                    // details is set before fill. A null data still runs fill: groups and
                    // transactions fall back to empty, so every list is cleared and the summary
                    // filters become null.
                    viewModel.details = resource.data
                    fill(viewModel, resource.data)
                }
            }
            // Every status, loading and error included, yields the same Event(Unit).
            Event(Unit)
        }
        else -> throw IllegalArgumentException("DataMapper has no branch $kind")
    }

    private fun fill(viewModel: SubscriptionsViewModel, response: DetailedResponse?) = with(viewModel) {
        val groups = response?.groups.orEmpty()
        fun history(type: GroupType, into: ArrayList<DisplayItem>) {
            into.clear()
            var lastDate: String? = null
            // A transaction is kept when any of its raw categories starts with the type's
            // toString(). This is a prefix test, not an equality test.
            response?.transactions.orEmpty()
                .filter { item -> item.categories?.any { it.startsWith(type.toString()) } == true }
                .forEach { item ->
                    val model = TransactionItemMapper.mapTransactionItem(item, dayMonthFormat)
                    model.onClick = { subscriptionsRepository.selectDetail(it); resources.navigateTo(app.subscriptions2.TransactionDetailScreen(it.title.orEmpty())) }
                    // A header is added only when the date differs from the previous kept item's
                    // date. Dates A, A, B give header A, item, item, header B, item. A first item
                    // with a null date gets no header, since lastDate starts null.
                    if (model.dateTime != lastDate) {
                        lastDate = model.dateTime
                        into.add(TimestampViewHolder.TimestampModel(model.dateTime.orEmpty()))
                    }
                    into.add(model)
                }
        }
        fun categories(type: GroupType, into: ArrayList<DisplayItem>) {
            into.clear()
            // Only the first group of the type is used. A missing group leaves the list empty.
            groups.find { it.type == type }?.categories.orEmpty().forEach { category ->
                into.add(TransactionGroupHolder.TransactionGroupModel(
                    category.type, category.iconUrl, category.title, category.description,
                    category.currencyTotalText, category.trafficTotalText,
                ).apply { onItemClick = { openCategoryHistory(this@with, it) } })
            }
        }
        // Null when the group, its chart or its totalSummary is missing.
        fun summary(type: GroupType) = groups.find { it.type == type }?.chart?.totalSummary?.let { ChartViewHolder.ChartModel(it) }

        val finance = groups.find { it.type == GroupType.FINANCE }?.total
        financeFilter = finance?.let {
            BalanceViewHolder.IncomingOutgoingBalanceModel(it.incomeTitle, it.incomeText, it.outcomeTitle, it.outcomeText)
        }
        internetFilter = summary(GroupType.INTERNET)
        voiceFilter = summary(GroupType.VOICE)
        smsFilter = summary(GroupType.SMS)
        // Unlike the filters above, a chip whose group has no chart is not reset and keeps its
        // earlier chart.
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
        // Called last, after every filter and list above is set, so anything they read from them
        // already reflects this response.
        updateFinanceItems()
        updateInternetItems()
        updateVoiceItems()
        updateSmsItems()
    }
}

/** Opens the transaction list of one category (a category row's click): the items of its tab that carry it, each dated one after its date header. */
internal fun openCategoryHistory(viewModel: SubscriptionsViewModel, category: String?) {
    // A null category skips everything, so no navigation happens.
    if (category != null) {
        val router = viewModel.resources
        // Only "FINANCE", "INTERNET", "VOICE" and "SMS" pick a source list; any other category yields
        // null and the screen opens with an empty model list.
        val iterable: Iterable<*>? =
            when {
                // The prefix checks are case-sensitive and tried in this order, so the first
                // matching prefix picks the list.
                category.startsWith("FINANCE", false) ->
                    viewModel.financeHistory
                category.startsWith("INTERNET", false) ->
                    viewModel.internetHistory
                category.startsWith("VOICE", false) ->
                    viewModel.voiceHistory
                category.startsWith("SMS", false) ->
                    viewModel.smsHistory
                else -> null
            }
        val historyItems = if (iterable != null) {
            val filterIsInstanceTo = ArrayList<Any?>()
            for (element in iterable) {
                // Keeps only TransactionHistoryModel entries, which drops the TimestampModel
                // headers that history() put into the list.
                val modelClass = TransactionHistoryHolder.TransactionHistoryModel::class.java
                if (modelClass.isInstance(element)) filterIsInstanceTo.add(element)
            }
            // Unlike history()'s prefix test on the raw transactions, this keeps a model only when
            // its own categories contain the given category.
            val filteredList = filterIsInstanceTo.filter { item ->
                val categories = (item as TransactionHistoryHolder.TransactionHistoryModel).categories
                categories != null && categories.contains(category)
            }
            filteredList.toMutableList()
        } else {
            null
        }
        val models = ArrayList<Any>()
        if (historyItems != null) {
            val array =
                historyItems as List<TransactionHistoryHolder.TransactionHistoryModel>
            for (item in array) {
                // each dated entry is preceded by a timestamp header
                item.dateTime?.let {
                    // pendingPeriod is overwritten for every dated item, so it ends as the last
                    // item's date. A header is added even when the date equals the previous
                    // item's.
                    viewModel.pendingPeriod = it
                    models.add(TimestampViewHolder.TimestampModel(it))
                }
                models.add(item)
            }
        }
        // Navigation happens for every non-null category, with an empty list when nothing matched.
        router.navigate(DetailingListScreen(models))
    }
}
