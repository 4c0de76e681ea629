/*
 * Fetches prepaid periods, usage details and single transaction details from the telco API with
 * RxJava on the IO scheduler, posting loading, then success or error Resources into a new
 * MutableLiveData per call. selectDetail stores the transaction that getDetail later sends. A
 * successful getDetails caches its response for getDetailsForChart, which filters it by day and
 * category and returns null until such a success.
 */
package my.beeline.hub.data.repository.core.subscriptions

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.DetailedChartResponse
import my.beeline.hub.data.models.details.DetailedResponse
import my.beeline.hub.data.models.details.PeriodResponse
import my.beeline.hub.data.models.details.TransactionDetailResponse
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import app.network4.TelcoApiService
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class SubscriptionsRepositoryImpl(
	val api: TelcoApiService,
	val preferences: Preferences,
	gson: Gson) : BaseRepositoryImpl(gson), SubscriptionsRepository
{
	companion object
	{
		// One shared parser for the server's year-month-day strings, used by datePredicate.
		@SuppressLint("SimpleDateFormat")
		private val serverDateFormatter = SimpleDateFormat("yyyy-MM-dd")
	}

	// Last successful getDetails response; each later success replaces it.
	private var mResponse: DetailedResponse? = null

	override fun getDetail(account: String, subAccount: String): LiveData<Resource<TransactionDetailResponse>>
	{
		val result = MutableLiveData<Resource<TransactionDetailResponse>>()
		// Sends whatever selectDetail last stored, which may still be null.
		api.getTransactionDetails(account, subAccount, transaction)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { result.postValue(Resource.loading(null)) }
			.subscribe(
				{ result.postValue(Resource.success(it)) },
				{ result.postValue(getError(it)) })
		return result
	}

	override fun getDetails(account: String, subAccount: String, startDate: String, endDate: String)
		: LiveData<Resource<DetailedResponse>>
	{
		val result = MutableLiveData<Resource<DetailedResponse>>()
		api.getPrepaidDetails(account, subAccount, startDate, endDate)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { result.postValue(Resource.loading(null)) }
			.subscribe(
				{
					mResponse = it
					result.postValue(Resource.success(it))
				},
				{ result.postValue(getError(it)) })
		return result
	}

	// True when itemDate (server format) falls on the same calendar day as date
	private fun datePredicate(itemDate: String?, date: Date): Boolean
	{
		try
		{
			// A null, malformed or unparseable string ends in the catch or the Elvis and counts as
			// no match.
			val parsed = serverDateFormatter.parse(itemDate) ?: return false
			// Compares only the year, month and day fields, so any time of day on either side
			// still matches.
			return parsed.year == date.year && parsed.month == date.month && parsed.date == date.date
		}
		catch (e: Exception)
		{
			return false
		}
	}

	override fun getDetailsForChart(date: Date, category: String): DetailedChartResponse?
	{
		val response = mResponse ?: return null

		// A transaction qualifies when any of its categories starts with the category, so "SMS"
		// also takes an entry tagged "SMS_out". A null category list counts as false.
		val list = response.transactions
			?.filter { tr -> tr.categories?.any { it.startsWith(category) } ?: false && datePredicate(tr.dateTime, date) }
		// Groups match on the exact text of their type, unlike the prefix test above. Without such
		// a group or a same-day chart entry, details is null.
		val details = response.groups
			?.find { it.type.toString() == category }
			?.chart?.details
			?.find { datePredicate(it.date, date) }

		return DetailedChartResponse(list, details)
	}

	override fun getPeriods(account: String, subAccount: String): LiveData<Resource<PeriodResponse>>
	{
		val result = MutableLiveData<Resource<PeriodResponse>>()
		api.getPrepaidPeriods(account, subAccount)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { result.postValue(Resource.loading(null)) }
			.subscribe(
				{ result.postValue(Resource.success(it)) },
				{ result.postValue(getError(it)) })
		return result
	}

	private var transaction: TransactionItem? = null

	override fun selectDetail(item: TransactionItem)
	{
		transaction = item
	}
}
