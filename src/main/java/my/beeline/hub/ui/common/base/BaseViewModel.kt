/*
 * Tracks loading state through two independent ObservableBoolean flags for data binding, plus
 * LiveData for loading status, progress and errors. isLoading is true while either flag is set,
 * and handleSuccess and handleError both clear both flags. Only the first flag is mirrored into
 * progressLiveData.
 */
package my.beeline.hub.ui.common.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.utils.Event

@Deprecated("В Decompose компонентах используйте InstanceKeeperViewModel, в Activity/Fragment обычный ViewModel")
open class BaseViewModel : ViewModel() {

    var progress = ObservableBoolean(false)
    var progress2 = ObservableBoolean(false)

    val loadingStatus = MutableLiveData<Event<Status>>()
    val progressLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Event<Exception>>()

    fun isLoading(): Boolean {
        return progress.get() || progress2.get()
    }

    fun handleLoading() {
        showProgress()
    }

    fun handleLoading2() {
        showProgress2()
    }

    fun handleSuccess() {
        hideProgress()
        hideProgress2()
    }

    fun handleError() {
        hideProgress()
        hideProgress2()
    }

    fun showProgress() {
        progress.set(true)
        // postValue delivers the value on the main thread later, so this can be called from a
        // background thread, but observers see the change after a delay.
        progressLiveData.postValue(true)
    }

    fun showProgress2() {
        progress2.set(true)
    }

    fun hideProgress() {
        progress.set(false)
        progressLiveData.postValue(false)
    }

    fun hideProgress2() {
        progress2.set(false)
    }
}
