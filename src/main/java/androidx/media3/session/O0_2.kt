/*
 * Runs one of seven unrelated small tasks chosen by a, casting b and c for each case. Case 0 waits
 * on a list future and passes the converted list to a legacy result, or null on cancellation,
 * failure or interrupt. Case 1 hands a string to an activity handler. Case 2 keeps a metric sample
 * taken with a timer. Case 3 acquires a DRM session for a reference. Case 4 releases capture
 * surfaces and one deferrable surface. Case 5 feeds c to a consumer, and the remaining case sends
 * one custom app event under crash guards.
 */
package androidx.media3.session

import androidx.camera.core.impl.DeferrableSurface
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import com.facebook.appevents.AppEvent
import camera.CaptureSessionHolder
import com.adjust.sdk.ActivityHandler
import com.google.common.util.concurrent.AbstractFuture
import com.google.firebase.perf.util.Timer
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import ondevice.CustomEventSender
import ondevice.OnDeviceService
import perf.MetricCollector
import safety.CrashGuard
import logging.Logger
import androidx.media3.common.util.Consumer

class O0_2(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val future: AbstractFuture<*> = b as com.google.common.util.concurrent.f_2<*>
                val result = c as androidx.media3.session.legacy.e_2.i_2
                try {
                    // get blocks until the future finishes, and a null list is passed on as null
                    // without being converted.
                    val list = future.get() as List<*>?
                    result.f(if (list == null) null else A2_2.g(list))
                } catch (e: CancellationException) {
                    Logger.warn("MLSLegacyStub", "Library operation failed", e)
                    result.f(null)
                } catch (e: ExecutionException) {
                    Logger.warn("MLSLegacyStub", "Library operation failed", e)
                    result.f(null)
                } catch (e: InterruptedException) {
                    Logger.warn("MLSLegacyStub", "Library operation failed", e)
                    result.f(null)
                }
            }
            1 -> {
                val handler = b as ActivityHandler
                ActivityHandler.o(c as String, handler)
            }
            2 -> {
                val collector = b as MetricCollector
                val sample = collector.collect(c as Timer)
                // A null sample is dropped rather than added.
                if (sample != null) {
                    collector.samples.add(sample)
                }
            }
            3 -> {
                val reference = b as DefaultDrmSessionManager.c_2
                val manager = reference.`this$0`
                // The session is acquired only while the manager's p is non-zero and the
                // reference's c is false. The looper t is asserted non-null at that point, and the
                // reference is then recorded in n.
                if (manager.p != 0 && !reference.c) {
                    val looper = manager.t!!
                    reference.b = manager.a(looper, reference.a, c as androidx.media3.common.a_2, false)
                    manager.n.add(reference)
                }
            }
            4 -> {
                androidx.camera.core.impl.S_2.a((b as CaptureSessionHolder).surfaces)
                val surface = c as DeferrableSurface?
                surface?.b()
            }
            5 -> (b as Consumer<Any?>).accept(c)
            else -> {
                val applicationId = b as String
                val event = c as AppEvent
                // Each guard skips its block while its class is marked as crashing. A throwable
                // inside the block is passed to the guard for that class instead of propagating.
                if (!CrashGuard.isCrashing(CustomEventSender::class.java)) {
                    try {
                        val events = listOf(event)
                        if (!CrashGuard.isCrashing(OnDeviceService::class.java)) {
                            try {
                                OnDeviceService.sendEvents(OnDeviceService.EventType.CUSTOM_APP_EVENTS, applicationId, events)
                            } catch (th: Throwable) {
                                CrashGuard.handle(OnDeviceService::class.java, th)
                            }
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.handle(CustomEventSender::class.java, th2)
                    }
                }
            }
        }
    }
}
