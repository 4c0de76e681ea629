/*
 * Checks whether the current process is reported as not responding and, if so, records the main
 * thread's stack trace as instrumentation data. AnrTask's run passes the system ActivityManager to
 * checkForAnr. lastStackTrace is kept between calls so that one unchanged hang is saved only once.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrDetector {

    @JvmField
    val processUid = Process.myUid()

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastStackTrace = ""

    @JvmField
    val runner = AnrTask()

    @JvmStatic
    fun checkForAnr(activityManager: ActivityManager) {
        // Returns at once after the crash shield has flagged this class, so a detector that keeps
        // failing stops doing work.
        if (CrashShieldHandler.isObjectCrashing(this::class.java)) {
            return
        }
        try {
            val processesInErrorState: List<ActivityManager.ProcessErrorStateInfo> =
                activityManager.processesInErrorState ?: return
            for (processErrorState in processesInErrorState) {
                // Only NOT_RESPONDING entries whose uid matches this process's uid are handled;
                // crash entries and entries for other uids are skipped.
                if (processErrorState.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && processErrorState.uid == processUid) {
                    // ANR Detected
                    val mainThread = Looper.getMainLooper().thread
                    val stackTraceElements = mainThread.stackTrace
                    val stackTraceJsonArray = JSONArray()
                    for (stackTraceElement in stackTraceElements) {
                        stackTraceJsonArray.put(stackTraceElement.toString())
                    }
                    val stackTrace = stackTraceJsonArray.toString()
                    // Saves only when the trace differs from the last saved one and
                    // InstrumentUtility judges the main thread SDK-related. For example, two polls
                    // during the same hang produce equal JSON strings, so only the first poll
                    // saves.
                    if (stackTrace != lastStackTrace && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                        lastStackTrace = stackTrace
                        InstrumentData.Builder.build(processErrorState.shortMsg, stackTrace).save()
                    }
                }
            }
        }catch (e: Throwable){
            CrashShieldHandler.handleThrowable(e, this::class.java)
        }
    }
}
