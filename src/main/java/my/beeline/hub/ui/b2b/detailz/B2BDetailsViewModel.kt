/*
 * Loads postpaid B2B spending details for the stored phone number and sub-account, and turns the
 * response into screen state. Calling init stores the period and posts a refresh request. The
 * switchMap on that request calls the repository, and the screen observes the resulting Resource.
 * The screen then passes the response to handleB2BDetails, which posts a totals event and a list
 * of category items tagged with the stored period.
 */
package my.beeline.hub.ui.b2b.detailz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.PostpaidDetailsResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import my.beeline.hub.ui.b2b.detailz.viewholders.DetailzCategoryViewHolder
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class B2BDetailsViewModel(
    detailsRepository: B2BDetailsRepository,
    preferences: Preferences
) : BaseViewModel() {

    var period: Long = 0

    val _b2bDetails: MutableLiveData<Event<Pair<Boolean, Long>>> = MutableLiveData()
    /**
     * switchMap drops the previous repository source each time a new request is posted, so only
     * the latest request's result reaches observers.
     */
    val resourceB2BDetails: LiveData<Resource<PostpaidDetailsResponse?>> = _b2bDetails.switchMap {
        val (isForceRefresh, period) = it.peekContent()
        detailsRepository.getPostpaidDetails(isForceRefresh, preferences.phoneNumber, preferences.subAccount, period)
    }

    private val totalExpenses = MutableLiveData<Event<TotalExpenses>>()
    val showTotalExpenses: LiveData<Event<TotalExpenses>> = totalExpenses

    private val categories = MutableLiveData<List<DisplayItem>>()
    val showCategories: LiveData<List<DisplayItem>> = categories

    fun handleB2BDetails(response: PostpaidDetailsResponse) {
        // Missing totals become empty strings, so the UI always receives six non-null texts.
        TotalExpenses(
            response.total?.expenses?.name.orEmpty(),
            response.total?.expenses?.value?.text.orEmpty(),
            response.total?.expensesWithVat?.name.orEmpty(),
            response.total?.expensesWithVat?.value?.text.orEmpty(),
            response.total?.refills?.name.orEmpty(),
            response.total?.refills?.value?.text.orEmpty()
        ).let { totalExpenses.postValue(Event(it)) }

        // A null category list still posts an empty list, which clears any items already shown.
        val newCategories = mutableListOf<DisplayItem>()
        response.categories?.forEach {
            newCategories.add(
                DetailzCategoryViewHolder.DetailzCategoryItem(
                    period,
                    it.type.orEmpty(),
                    it.iconUrl.orEmpty(),
                    it.title.orEmpty(),
                    it.description.orEmpty(),
                    it.value?.text.orEmpty()
                )
            )
        }
        categories.postValue(newCategories)
    }

    fun init(isForceRefresh: Boolean, period: Long) {
        // This is stored before posting because handleB2BDetails tags each category item with this
        // field, not with a value from the response.
        this.period = period
        _b2bDetails.postValue(Event(Pair(isForceRefresh, period)))
    }
}
