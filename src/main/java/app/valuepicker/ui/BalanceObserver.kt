package app.valuepicker.ui

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.FlowCollector
import application.ApplicationRepository
import interactors.ApplicationInteractor
import my.beeline.hub.game.ui.GameActivity

/**
 * A single class that, depending on what target holds, observes commission results, tracks table
 * versions, or supplies an interactor.
 */
class BalanceObserver(var target: Any?) : SingleObserver<Any?>, yd.c_2<Any?> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun b() {}

    /**
     * Never returns normally; the flow collection runs until it is cancelled.
     */
    suspend fun collectStates(collector: FlowCollector<IntArray>): Nothing = (target as MutableStateFlow<IntArray>).collect(collector)

    /** Bumps the version of every invalidated table. */
    fun markInvalidated(tableIds: Set<Int>) {
        // Compare-and-set retry: if another writer changes the array between read and write, compareAndSet
        // returns false and the increment is recomputed from the new value, so no bump is lost. An
        // empty set changes nothing.
        if (!tableIds.isEmpty()) {
            var stateFlow: MutableStateFlow<IntArray>
            var expected: IntArray
            var updated: IntArray
            do {
                stateFlow = target as MutableStateFlow<IntArray>
                expected = stateFlow.value
                val length = expected.size
                updated = IntArray(length)
                for (i in 0 until length) {
                    // Table ids outside the array range are ignored.
                    updated[i] = if (tableIds.contains(i)) expected[i] + 1 else expected[i]
                }
            } while (!stateFlow.compareAndSet(expected, updated))
        }
    }

    override fun onSuccess(o: Any) = (target as ServicePaymentViewModel).onCommissionResult(o)

    override fun get(): Any? {
        val repository = (target as yd.c_2<*>).get() as ApplicationRepository
        return ApplicationInteractor(repository)
    }

    override fun onError(e: Throwable) = (target as ServicePaymentViewModel).onCommissionError(e)

    constructor(activity: GameActivity) : this(activity as Any)

    constructor() : this(null as Any?)
}
