package crashlytics.support

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import xb.T_2
import xb.f0_2

object ProcessInfoUtils {
    /**
     * Importance defaults to 0, and the default-process flag is always false here.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0
    ): T_2 {
        val builder = T_2.a_2()
        builder.a = processName
        builder.b = pid
        builder.d = false
        builder.c = importance
        // marks pid, importance and default-process flag as set
        builder.e = (builder.e.toInt() or 7).toByte()
        return builder.a()
    }

    /**
     * Keeps only processes sharing this app's uid. A missing ActivityManager or a null process
     * list gives an empty result.
     */
    fun getSameUidProcesses(context: Context): ArrayList<f0_2.e_2.d_2.a_2.c_2> {
        val processList = ArrayList<f0_2.e_2.d_2.a_2.c_2>()
        val currentAppUid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName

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
            val builder = T_2.a_2()
            val name = process.processName
            // One null processName aborts the whole listing instead of skipping that process.
            if (name == null) {
                throw NullPointerException("Null processName")
            }
            builder.a = name
            builder.b = process.pid
            builder.e = (builder.e.toInt() or 1).toByte()
            builder.c = process.importance
            builder.e = (builder.e.toInt() or 2).toByte()
            // True only for the process named like applicationInfo.processName.
            builder.d = (name == currentProcessName)
            builder.e = (builder.e.toInt() or 4).toByte()
            processList.add(builder.a())
        }

        return processList
    }

    fun getCurrentProcessInfo(context: Context): f0_2.e_2.d_2.a_2.c_2 {
        val pid = Process.myPid()
        // Matched by pid. The fallback below runs when this process is absent from the list.
        val currentProcessInfo = getSameUidProcesses(context).firstOrNull { it.b() == pid }
        if (currentProcessInfo == null) {
            val manager = Build.VERSION.SDK_INT
            // Newer API levels read the name from Process, API 28 and up from Application, and
            // older levels get an empty name.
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
