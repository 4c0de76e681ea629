/*
 * Runs one of two unrelated tasks chosen by a, casting b, c and d to whatever that task needs.
 * Task 0 makes sure a notification manager has a controller for a session: if the session is not
 * yet in the manager's map, it builds a controller on the main looper, stores its holder under the
 * session and attaches a callback to the holder. In both cases it then stores the service's value
 * on the session. Any other value asks PixelCopy to copy the window for the recorder, with the
 * result going to a callback bound to the view.
 */
package androidx.media3.session

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import util.HandlerUtil

class H1_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val a: Int, @JvmField val d: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val service = b as J1_2
                val manager = c as h1_2
                val controllerMap = manager.g
                val session = d as j1_2
                val containsKey = controllerMap.containsKey(session)
                val sessionImpl = session.a
                // The lookup happens before the put below, so a session that is already tracked
                // never gets a second controller.
                if (!containsKey) {
                    val ownerService = manager.a
                    val listener = manager.b_2(ownerService, session)
                    val rootExtras = Bundle()
                    rootExtras.putBoolean("androidx.media3.session.MediaNotificationManager", true)
                    val token = sessionImpl.j_2
                    HandlerUtil.ensureReady()
                    val connectionHints = Bundle(rootExtras)
                    val mainLooper = Looper.getMainLooper()
                    val holder = u_2<r_2>(mainLooper)
                    val bitmapLoader = if (token.a.s()) a_2(androidx.media3.datasource.b_2(ownerService)) else null
                    val controller = r_2(ownerService, token, connectionHints, listener, mainLooper, holder, bitmapLoader)
                    // p_2 task 0 later hands the finished controller to the holder on the main
                    // looper.
                    HandlerUtil.postOrRun(Handler(mainLooper), p_2(holder, 0, controller))
                    controllerMap.put(session, h1_2.a_2(holder))
                    holder.k0(e1_2(manager, holder, listener, session, 0), manager.e)
                }
                sessionImpl.v = service.a_2()
            }
            else -> {
                val window = c as Window
                val view = d as View
                val recorder = b as io.sentry.android.replay.w_2
                try {
                    // Flag l is cleared before the request. If the request throws, the warning is
                    // logged and n is reset to false.
                    recorder.l.set(false)
                    PixelCopy.request(window, recorder.i, io.sentry.android.replay.s_2(recorder, view), recorder.c.a as Handler)
                } catch (e: Throwable) {
                    recorder.b.getLogger().b(io.sentry.v1_2.WARNING, "Failed to capture replay recording", e)
                    recorder.n.set(false)
                }
            }
        }
    }
}
