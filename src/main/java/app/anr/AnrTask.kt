package app.anr

import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import app.fensatix.CrashReporter
import com.facebook.FacebookSdk

class AnrTask : Runnable {

    override fun run() {

        if (CrashReporter.isIgnored(AnrDetector::class.java)) {
            return
        }
        // Ordinary exceptions are dropped silently; only Errors and other non-Exception throwables
        // get reported.
        try {
            AnrDetector.checkForAnr(FacebookSdk.getApplicationContext().getSystemService(ACTIVITY_SERVICE) as ActivityManager)
        } catch (_: Exception) {
        } catch (e: Throwable){
            CrashReporter.reportCrash(AnrDetector::class.java, e)
        }

    }
}
