/*
 * Loads one transaction's details for the stored phone number and sub account and turns them into
 * display items. A post to loadTrigger drives a chain of three switchMap steps. The first makes
 * the repository request. The second posts loadingStatus and errorLiveData events and forwards
 * data only on success. The third posts the actions and builds one TransactionDetailItemModel per
 * detail. Nothing runs until displayItems has an active observer.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.simple

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.details.TransactionDetailResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.main.detailz.pager._new.detailing.simple.viewholders.TransactionDetailItemViewHolder
import my.beeline.hub.utils.Event

class TransactionDetailViewModel(
    val repository: SubscriptionsRepository,
    preferences: Preferences
) : BaseViewModel() {

    /**
     * Both values are read once, when the view model is built.
     */
    private val phoneNumber = preferences.phoneNumber
    private val subAccount = preferences.subAccount

    private val loadTrigger = MutableLiveData<Unit>()

    val displayItems: LiveData<List<DisplayItem>> = loadTrigger.switchMap {
            repository.getDetail(phoneNumber, subAccount)
        }.switchMap {
            // A new LiveData is made for each status. Unless the status is SUCCESS it gets no
            // value, so the last step does not run and displayItems keeps its previous list.
            val liveData = MutableLiveData<TransactionDetailResponse>()
            when (it.status) {
                Status.SUCCESS -> {
                    loadingStatus.postValue(Event(Status.SUCCESS))
                    liveData.postValue(it.data)
                }
                Status.ERROR -> {
                    loadingStatus.postValue(Event(Status.ERROR))
                    errorLiveData.postValue(Event(it.exception) as Event<Exception>)
                }
                Status.LOADING -> {
                    loadingStatus.postValue(Event(Status.LOADING))
                }
                else -> {
                }
            }
            liveData
        }.switchMap {
        val liveData = MutableLiveData<List<DisplayItem>>()

        actionsLiveData.postValue(it.actions)

        val items = arrayListOf<DisplayItem>()

        // Null items give an empty list, which is still posted and so clears the shown rows.
        it.items?.forEach { detail ->
            items.add(
                TransactionDetailItemViewHolder.TransactionDetailItemModel(
                    detail.type,
                    detail.label,
                    detail.value
                )
            )
        }
        liveData.postValue(items)
        liveData
    }

    private val actionsLiveData = MutableLiveData<List<TelcoAction>>()
    val actions: LiveData<List<TelcoAction>> = actionsLiveData

    fun loadTransaction() {
        // Each call emits again, so the chain issues a fresh repository request.
        loadTrigger.postValue(Unit)
    }
}
