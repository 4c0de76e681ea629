/*
 * Turns a rollouts state into a list of b_2 records, one for each assignment in order. The list is
 * then handed to the controller's f while holding a lock on f. When f.b returns true, the map from
 * f.a is wrapped with the controller in a TimerHandle with code 12 and submitted through b.b.a.
 */
package crashlytics.support

import android.util.Log
import oc.c_2
import oc.f_2
import tasks.TimerHandle
import wb.b_2
import wb.l_2
import wb.n_2

class CrashlyticsRolloutsListener(val crashlyticsController: n_2) : f_2 {
    override fun a(rolloutsState: c_2) {
        val rolloutAssignments = rolloutsState.a
        val reports = ArrayList<l_2>()
        for (assignment in rolloutAssignments) {
            val rolloutId = assignment.c()
            val parameterKey = assignment.a()
            var parameterValue = assignment.b()
            val variantId = assignment.e()
            val templateVersion = assignment.d()

            // parameter values are capped at 256 characters
            if (parameterValue.length > 256) {
                // For example, a 300-character value keeps only its first 256 characters; values
                // of 256 or fewer pass unchanged.
                parameterValue = parameterValue.substring(0, 256)
            }

            reports.add(
                b_2(
                    rolloutId, parameterKey, parameterValue,
                    variantId, templateVersion
                )
            )
        }

        val rolloutsStateToken = crashlyticsController.f
        // The lock covers both the f.b call and the f.a read, so that no other holder of this lock
        // can run between them.
        synchronized(rolloutsStateToken) {
            if (crashlyticsController.f.b(reports)) {
                val reportsMap = crashlyticsController.f.a()
                crashlyticsController.b.b.a(TimerHandle(crashlyticsController, 12, reportsMap))
            }
        }

        // The debug line is written only when the FirebaseCrashlytics tag is loggable at DEBUG
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
