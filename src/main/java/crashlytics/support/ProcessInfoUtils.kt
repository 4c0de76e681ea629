/*
 * Builds Crashlytics ProcessDetails records for the app's processes. getSameUidProcesses keeps
 * only the running processes that share the app's uid. It marks a process as default when its name
 * equals the application's process name. getCurrentProcessInfo picks the entry matching this pid.
 * If there is none, it falls back to buildProcessInfo with a name chosen by SDK level.
 */
package crashlytics.support

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfoUtils {
    fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0
    ): ProcessDetails {
        val builder = ProcessDetails.builder()
        builder.setProcessName(processName)
        builder.setPid(pid)
        // Records built this way are never marked as the default process.
        builder.setDefaultProcess(false)
        builder.setImportance(importance)
        return builder.build()
    }

    fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
        val processList = ArrayList<ProcessDetails>()
        val currentAppUid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName

        // If the service is not an ActivityManager, or the process list is null, the loop below
        // runs over an empty list.
        val activityManagerProcesses =
            (context
                .getSystemService("activity") as? ActivityManager)
                ?.runningAppProcesses.orEmpty()
                .toMutableList()
        val sameUidProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()

        for (process in activityManagerProcesses) {
            if (process.uid == currentAppUid) {
                sameUidProcesses.add(process)
            }
        }

        for (process in sameUidProcesses) {
            val builder = ProcessDetails.builder()
            val name = process.processName
            // A running process without a name aborts the whole list instead of being skipped.
            if (name == null) {
                throw NullPointerException("Null processName")
            }
            builder.setProcessName(name)
            builder.setPid(process.pid)
            builder.setImportance(process.importance)
            builder.setDefaultProcess(name == currentProcessName)
            processList.add(builder.build())
        }

        return processList
    }

    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val pid = Process.myPid()
        val currentProcessInfo = getSameUidProcesses(context).firstOrNull { it.pid == pid }
        if (currentProcessInfo == null) {
            val manager = Build.VERSION.SDK_INT
            // On SDK levels above TIRAMISU the name comes from Process.myProcessName. From P up to
            // TIRAMISU it comes from Application.getProcessName. Below P, the process is reported
            // with an empty name.
            val processName = if (manager > Build.VERSION_CODES.TIRAMISU) {
                Process.myProcessName()
            } else if (manager >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            return buildProcessInfo(processName, pid)
        }

        return currentProcessInfo
    }
}
