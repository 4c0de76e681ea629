package com.zalderio.flycommons

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * This LiveData only calls the observer if there's an explicit call to setValue().
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent2<T : Any?> : LiveData<T>() {
    @JvmField
    val pending = AtomicBoolean(false)

    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registration still goes ahead; extra observers are wrapped too but only one of them
        // receives each event.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, OnceObserver(this, observer))
    }

    @MainThread
    public override fun setValue(value: T) {
        // Raised before the value is stored, so the dispatch that super.setValue starts already
        // sees a pending event.
        pending.set(true)
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    private class OnceObserver<T>(
        val liveData: SingleLiveEvent2<T>,
        val observer: Observer<in T>,
    ) : Observer<T> {
        override fun onChanged(value: T) {
            // Only the first wrapped observer to clear the flag gets the value; later observers
            // and redelivery on resubscribe or lifecycle restart see false and are skipped.
            val pending: Boolean = liveData.pending.compareAndSet(true, false)
            if (pending) {
                observer.onChanged(value)
            }
        }
    }
}
