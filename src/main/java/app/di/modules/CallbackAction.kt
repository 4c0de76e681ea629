/*
 * Dispatches on dispatchId to one of five callbacks, each built from the captured first and second
 * values plus the call argument, all cast to the types its case expects. One case sets a semantics
 * description and one attaches a lifecycle observer. The rest finish repository work: they post an
 * order result, post a settings error, or complete a document-scan emitter.
 */
package app.di.modules

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import callbacks.LifecycleCallbacks
import app.ui.observers.DisposableEffectResult
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.data.repository.core.settings.SettingsRepositoryImpl
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import observers.LifecycleCallbacksObserver
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.SingleEmitter
import my.beeline.selfservice.entity.DocumentScanResult

class CallbackAction(val first: Any?, val dispatchId: Int, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (this.dispatchId) {
            0 -> {
                (arg as SemanticsPropertyReceiver).contentDescription =
                    "${this.first as String}, ${this.second as String}"
                Unit
            }

            1 -> {
                // This case ignores arg, because the owner and the callbacks both come from the
                // captured values.
                val c = LifecycleCallbacksObserver(this.second as LifecycleCallbacks)
                val b = this.first as LifecycleOwner
                b.lifecycle.addObserver(c)
                // Removes the observer again when the effect is disposed.
                DisposableEffectResult(b, 1, c)
            }

            2 -> {
                val c = this.second as MutableLiveData<*>
                // postValue may be called from a background thread, and LiveData delivers the
                // value on the main thread; if several posts arrive before delivery, observers see
                // only the last one.
                val response = arg as ConnectOrderResponse
                // The captured repository and live data are passed through unchanged; only the
                // response comes from the argument.
                // The dashboard is marked stale before the success is posted.
                (this.first as OrderRepositoryImpl).preferences.isNeedRefreshDashboard = true
                (c as MutableLiveData<Resource<ConnectOrderResponse>>).postValue(Resource.success(response))
                Unit
            }

            3 -> {
                val c = this.second as SettingsRepositoryImpl
                val e = arg as Throwable
                (this.first as MutableLiveData<Resource<SettingsResponse>>).postValue(c.getError(e))
                Unit
            }

            else -> {
                // Every dispatchId other than 0 to 3 lands here. A scan failure is reported
                // through onSuccess with available = false and the repository's error message, so
                // subscribers of the Single get a normal result instead of an error.
                val c = this.second as SingleEmitter<DocumentScanResult>
                val e = arg as Throwable
                c.onSuccess(DocumentScanResult(available = false, message = (this.first as IdentificationRepositoryImpl).getError<Nothing>(e).message))
                Unit
            }
        }
    }
}
