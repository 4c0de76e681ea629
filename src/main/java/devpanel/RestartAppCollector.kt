package devpanel

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

internal class RestartAppCollector(
    private val context: Context,
) : FlowCollector<Unit> {
    /**
     * If the package has no launch intent, nothing happens and the process keeps running.
     */
    override suspend fun emit(value: Unit) {
        // Relaunch the app's main activity in a fresh task and kill the current process
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.component
            ?.let { Intent.makeRestartActivityTask(it) }
            ?.also {
                context.startActivity(it)
                // Exiting after starting the activity lets the new task come up in a fresh
                // process.
                java.lang.Runtime.getRuntime().exit(0)
            }
    }
}
