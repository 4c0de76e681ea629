/*
 * Runs one of three tasks chosen by a. Task 0 checks that a controller is allowed command 50002;
 * if so, it forwards the controller to the session stub and queues follow-up work that carries the
 * string d. Task 1 passes two boolean arrays to an equality builder. Task 2, set up by the
 * secondary constructor, runs a function and completes a future with its result or error unless
 * the cancellation flag is set.
 */
package androidx.media3.session

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import org.jivesoftware.smack.util.EqualsUtil

class N0_2(@JvmField val a: Int, @JvmField val d: Serializable?, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    /**
     * Places the flag in b, the completer in c and the function in d, all under task 2.
     */
    constructor(b: AtomicBoolean, c: CallbackToFutureAdapter.Completer<Any?>, function: () -> Any?) :
        this(2, function as Serializable, b, c)

    override fun run() {
        when (a) {
            0 -> {
                val service = b as P0_2
                val connections = service.l
                val controller = c as j1_2.d_2
                if (connections.k(controller, 50002)) {
                    val sessionStub = service.n
                    sessionStub.v(controller)
                    sessionStub.E.e().k0(T0_2(sessionStub, controller, 0, d as String)) { runnable -> X0_2.z(sessionStub, runnable) }
                }
            }
            1 -> EqualsUtil.Builder.b(b as EqualsUtil.Builder, c as BooleanArray, d as BooleanArray)
            else -> {
                val completer = c as CallbackToFutureAdapter.Completer<Any?>
                val function = d as () -> Any?
                if (!(b as AtomicBoolean).get()) {
                    try {
                        val result = function()
                        completer.set(result)
                    } catch (t: Throwable) {
                        completer.setException(t)
                    }
                }
            }
        }
    }
}
