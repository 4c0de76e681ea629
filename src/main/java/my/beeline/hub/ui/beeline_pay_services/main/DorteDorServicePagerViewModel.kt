/*
 * Exposes two events for the pager screen: a refresh request and a request to move the pager to a
 * given page index. Each call wraps its value in a new Event.
 */
package my.beeline.hub.ui.beeline_pay_services.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class DorteDorServicePagerViewModel : BaseViewModel(){
    private val refreshPagesEvent = MutableLiveData<Event<Unit>>()
    private val pagerItemEvent = MutableLiveData<Event<Int>>()

    val refreshingPages: LiveData<Event<Unit>>
        get() = refreshPagesEvent

    val toCategories: LiveData<Event<Int>>
        get() = pagerItemEvent

    fun onClickRefresh() {
        refreshPagesEvent.postValue(Event(Unit))
    }

    /**
     * postValue works from any thread. Two posts before the main thread delivers leave only the
     * later index.
     */
    fun setPagerCurrentItem(index: Int) {
        pagerItemEvent.postValue(Event(index))
    }

}
