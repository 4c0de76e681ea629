/*
 * Collects the component's restart events and passes each one to a RestartAppCollector.
 */
package devpanel

import android.content.Context

internal class DevPanelRestartLambda(
    private val component: DefaultDevPanelComponent,
    private val context: Context,
) {
    /**
     * Suspends until its coroutine is cancelled, because collecting a SharedFlow never completes.
     */
    suspend fun invoke() {
        component.restartEvents.collect(collector = RestartAppCollector(context = context))
    }
}
