package my.beeline.hub.ui.b2b.detailz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import java.util.Calendar
import java.util.Date
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.details.PostpaidPeriodResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import my.beeline.hub.ui.common.base.BaseViewModel

/** What the month picker opens on: the years that have periods and the selected month and year. */
data class ActiveYearsWrapper(
    val activeYears: List<Int>,
    val selectedMonth: Int,
    val selectedYear: Int,
)

/**
 * The period picker of the B2B details screen (written from B2BMainDetailsFragment): loads the
 * account's postpaid periods, selects the latest one and hands each selected period's time on to
 * the details page.
 */
class B2BDetailsPeriodViewModel(
    private val b2bDetailsRepository: B2BDetailsRepository,
    private val preferences: Preferences,
) : BaseViewModel() {

    private var periods: List<Date> = emptyList()
    private var selected: Date? = null

    private val periodRequest = MutableLiveData<Unit>()
    val resourceB2BDetailsPeriod: LiveData<Resource<PostpaidPeriodResponse?>> = periodRequest
        .switchMap { b2bDetailsRepository.getPostpaidDetailsPeriod(preferences.phoneNumber, preferences.subAccount) }
        .map { resource ->
            if (resource.status == Status.SUCCESS) {
                periods = resource.data?.periods.orEmpty().sorted()
                selected = periods.lastOrNull()
                selected?.let { mutableUpdateDetailzPage.value = it.time }
            }
            resource
        }

    private val mutableOpenDatePicker = MutableLiveData<ActiveYearsWrapper>()
    val resourceOpenDatePicker: LiveData<ActiveYearsWrapper> = mutableOpenDatePicker

    private val mutableUpdateDetailzPage = MutableLiveData<Long>()
    val resourceUpdateDetailzPage: LiveData<Long> = mutableUpdateDetailzPage

    fun init() {
        getB2bDetailsPeriod()
    }

    fun getB2bDetailsPeriod() {
        periodRequest.value = Unit
    }

    fun openDatePicker() {
        val calendar = Calendar.getInstance()
        val years = periods.map { calendar.apply { time = it }.get(Calendar.YEAR) }.distinct()
        calendar.time = selected ?: return
        mutableOpenDatePicker.value = ActiveYearsWrapper(years, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))
    }

    /** Selects the period of the picked month, if the account has one. */
    fun setSelectedDate(month: Int, year: Int) {
        val calendar = Calendar.getInstance()
        val period = periods.find {
            calendar.time = it
            calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.YEAR) == year
        } ?: return
        selected = period
        mutableUpdateDetailzPage.value = period.time
    }
}
