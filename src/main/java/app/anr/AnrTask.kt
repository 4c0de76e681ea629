/*
 * Fetches the ActivityManager from the SDK's application context and passes it to
 * AnrDetector.checkForAnr, skipping the run when the crash shield has flagged AnrDetector.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk

class AnrTask : Runnable {

    override fun run() {

        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            AnrDetector.checkForAnr(FacebookSdk.getApplicationContext().getSystemService(ACTIVITY_SERVICE) as ActivityManager)
        } catch (_: Exception) {
        } catch (e: Throwable){
            CrashShieldHandler.handleThrowable(e, AnrDetector::class.java)
        }

    }
}
