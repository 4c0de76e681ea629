/*
 * Runs one of four camera, logging or executor tasks chosen by mode, each reading its inputs from
 * three untyped fields. Mode 0 stores or drops an incoming SurfaceRequest, depending on a flag in
 * shared state. Mode 1 runs a task and logs any failure with its description. Mode 2 builds a
 * dynamic proxy and passes it on with the owner's values. Any other mode starts screen-flash UI
 * with a three-second deadline and then completes a future.
 */
package camera

import F.M_2
import F.V_2
import J7.a_2
import W.g_2
import W.t_2
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import io.sentry.A1_2
import io.sentry.v1_2
import app.work.executor.j
import app.work.executor.s_2
import y.z_2
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class TaskRunnable(
    private val first: Any?,
    private val second: Any?,
    private val mode: Int,
    private val third: Any?
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val state = (first as t_2).f
                // state.a() runs before the flag is read, so any change it makes to the state is
                // already in place for the branch below.
                state.a()
                val pending = state.g
                val request = second as SurfaceRequest
                when {
                    // When the flag is set, it is cleared and the request gets no stored state: it
                    // is finished right away and its callback gets null.
                    pending -> {
                        state.g = false
                        request.c()
                        request.i.b(null)
                    }
                    else -> {
                        // Request, the third value, the size and a cleared f flag are all stored
                        // together, so later checks on this state see one consistent request.
                        state.b = request
                        state.d = third as g_2?
                        val size = request.b
                        state.a = size
                        state.f = false
                        // When state.b() reports false, the holder is pinned to the request's
                        // width and height so the next surface is created at that size.
                        if (!state.b()) {
                            V_2.a("SurfaceViewImpl", "Wait for new Surface creation.")
                            val holder = state.`this$0`.e.holder
                            holder.setFixedSize(size.width, size.height)
                        }
                    }
                }
            }
            1 -> {
                val task = first as Runnable
                val options = second as A1_2
                val description = third as String
                try {
                    task.run()
                } catch (e: Throwable) {
                    options.getLogger().b(v1_2.ERROR, "Failed to execute task $description", e)
                }
            }
            2 -> {
                val owner = first as j
                val productType = second as s_2.b_2
                val task = third as Runnable
                // The whole step is skipped when a_2.b reports true for the class.
                if (!a_2.b(j::class.java)) {
                    try {
                        val iface = owner.f
                        // The proxy implements only the interface held in owner.f, and every call
                        // on it goes to the handler built from productType and task.
                        val proxy = Proxy.newProxyInstance(
                            iface.classLoader, arrayOf(iface), owner.c_2(
                                productType, task
                            )
                        )
                        // owner.a is passed only when a_2.b(owner) is false and the read succeeds;
                        // a throw is reported through a_2.a and null is passed instead.
                        s_2.d(owner.b, if (!a_2.b(owner)) {
                            try {
                                owner.a
                            } catch (e: Throwable) {
                                a_2.a(owner, e)
                                null
                            }
                        } else null, owner.j_2, productType.getType(), proxy)
                    } catch (e: Throwable) {
                        // Any failure while building or passing the proxy is reported against the
                        // class rather than thrown.
                        a_2.a(j::class.java, e)
                    }
                }
            }
            else -> {
                val task = first as z_2.g_2
                V_2.a("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val currentTimeMillis = System.currentTimeMillis()
                // The deadline is three seconds from now, e.g. a current time of 1000 ms gives
                // 4000 ms.
                val endTime = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                val snapshot =
                    (second as AtomicReference<M_2.h_2>).get()
                task.d.a(endTime, snapshot)
                (third as CallbackToFutureAdapter.a_2<Any?>).b(null)
            }
        }
    }
}
