/*
 * Runs one of three tasks chosen by a. Case 0 stores a finished controller in its holder, calls l
 * with the controller at once if the holder's j flag is set, and registers s_2 case 0 with t_2
 * through the holder's k0. Case 1 starts purchase logging under a crash guard. Any other value
 * reports an active camera session to a callback.
 */
package androidx.media3.session

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import billing.BillingLibrary
import billing.PurchaseLogging
import capture.SessionCallbacks
import safety.CrashGuard

class p_2(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val holder = b as u_2<r_2>
                val controller = c as r_2
                holder.i = controller
                // When j is already set, the controller is passed to l immediately rather than
                // waiting.
                if (holder.j) {
                    holder.l(controller)
                }
                holder.k0(s_2(holder, 0, controller), t_2(holder))
            }
            1 -> {
                val version = b as BillingLibrary.ClientVersion
                val context = c as Context
                // While purchase logging is marked as crashing, the whole step is skipped, and any
                // error is recorded against it.
                if (!CrashGuard.isCrashing(PurchaseLogging::class.java)) {
                    try {
                        val packageName = context.packageName
                        PurchaseLogging.startLogging(version, packageName)
                    } catch (e: Throwable) {
                        CrashGuard.handle(PurchaseLogging::class.java, e)
                    }
                }
            }
            else -> (b as SessionCallbacks.Adapter).callback.onActive(c as CameraCaptureSession)
        }
    }
}
