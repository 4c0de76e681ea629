/*
 * Declares the data calls behind a prepaid account's usage screens. Period and detail lookups
 * return LiveData of Resource wrappers, while chart data comes back directly.
 */
package my.beeline.hub.data.repository.core.subscriptions

import androidx.lifecycle.LiveData
import java.util.Date
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.DetailedChartResponse
import my.beeline.hub.data.models.details.DetailedResponse
import my.beeline.hub.data.models.details.PeriodResponse
import my.beeline.hub.data.models.details.TransactionDetailResponse
import my.beeline.hub.data.models.details.TransactionItem

interface SubscriptionsRepository {

	fun getPeriods(account: String, subAccount: String): LiveData<Resource<PeriodResponse>>
	fun getDetails(account: String, subAccount: String, startDate: String, endDate: String): LiveData<Resource<DetailedResponse>>
	/**
	 * Synchronous, unlike the LiveData lookups, and the result may be null.
	 */
	fun getDetailsForChart(date: Date, category: String): DetailedChartResponse?
	fun getDetail(account: String, subAccount: String): LiveData<Resource<TransactionDetailResponse>>
	/**
	 * Returns nothing; in the implementation it stores the item that getDetail then requests.
	 */
	fun selectDetail(item: TransactionItem)
}
