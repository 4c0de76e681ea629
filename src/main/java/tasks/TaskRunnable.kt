/*
 * Runs one of several deferred jobs, chosen by an integer code given at construction, against an
 * untyped target that run casts to the type matching that code. Code 0 diffs the current semantics
 * tree against stored snapshots, emits disappear and text-change events, then replaces the
 * snapshots. Code 1 passes a transition effect to each entry of its list, and code 2 calls into an
 * analytics object. Code 3 unregisters a network callback under a lock, and any other code goes to
 * a replay recorder. A mismatched code and target fails with ClassCastException only when run
 * executes.
 */
package tasks

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b_2
import helpers.ErrorFactory
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.core.internal.util.a_2
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.SentryLevel
import platform.SemanticsNodeSnapshot
import semantics.IssueDateLambda
import semantics.SemanticsLookup

/**
 * The real type of executable is fixed by taskType and is checked only by the cast inside run.
 */
internal class TaskRunnable(
    val taskType: Int,
    val executable: Any,
) : Runnable {

    override fun run() {
        when (taskType) {
            TASK_CONTENT_CAPTURE -> {
                val captureManager = executable as B2BRoamingDetailsComponent
                if (captureManager.isEnabled()) {
                    val root = captureManager.view
                    root.A(true)

                    val previousNodes = captureManager.previousNodes
                    // Every id from the previous snapshot that is absent now gets a VIEW_DISAPPEAR
                    // event with a null payload, and eventSignal is nudged with trySend, which
                    // never suspends.
                    previousNodes.forEachKey { semanticsNodeId ->
                        // Not found in the new tree.
                        if (!captureManager.currentNodes().containsKey(semanticsNodeId)) {
                            captureManager.events.add(
                                DisappearingNode(
                                    semanticsNodeId, captureManager.timestamp, CaptureEventType.VIEW_DISAPPEAR, null
                                )
                            )
                            captureManager.eventSignal.trySend(Unit)
                        }
                    }
                    // This must run before previousRoot is overwritten at the end of this branch,
                    // because it compares the live root with the old one.
                    captureManager.checkForChanges(root.semanticsOwner.a(), captureManager.previousRoot)

                    // Report text changes of nodes that are present in the new tree.
                    val currentNodes = captureManager.currentNodes()
                    // A node without an old snapshot reports its current first text, while a known
                    // node reports only when that first text differs.
                    currentNodes.forEachKey { id ->
                        val oldNode = previousNodes[id]
                        val newNode = currentNodes[id]?.node
                            ?: throw ErrorFactory.illegalState("no value for specified key")
                        val config = newNode.config
                        val nodeId = newNode.id
                        val props = config.props
                        if (oldNode == null) {
                            props.forEachKey { key ->
                                val textKey = IssueDateLambda.textKey
                                if (key == textKey) {
                                    val texts = SemanticsLookup.getOrNull(config, textKey)
                                    // firstOrNull().toString() turns a missing or empty text list
                                    // into the string "null" rather than skipping the event.
                                    captureManager.sendTextChange(nodeId, texts?.firstOrNull().toString())
                                }
                            }
                        } else {
                            props.forEachKey { key ->
                                val textKey = IssueDateLambda.textKey
                                if (key == textKey) {
                                    val oldTexts = SemanticsLookup.getOrNull(oldNode.config, textKey)
                                    val oldValue = oldTexts?.firstOrNull()
                                    val newTexts = SemanticsLookup.getOrNull(config, textKey)
                                    val newValue = newTexts?.firstOrNull()
                                    // Only first entries are compared, so old [A, B] against new
                                    // [A, C] sends nothing, while null against A sends "A".
                                    if (oldValue != newValue) {
                                        captureManager.sendTextChange(nodeId, newValue.toString())
                                    }
                                }
                            }
                        }
                    }
                    // The snapshots are rebuilt from scratch so the next run compares against
                    // exactly this tree, and each snapshot receives the whole current node map.
                    previousNodes.clear()
                    captureManager.currentNodes().forEach { key, value ->
                        previousNodes[key] = SemanticsNodeSnapshot(value.node, captureManager.currentNodes())
                    }

                    captureManager.previousRoot =
                        SemanticsNodeSnapshot(root.semanticsOwner.a(), captureManager.currentNodes())
                    // The flag is reset only on the enabled path, and is left untouched when
                    // isEnabled() is false.
                    captureManager.checkingForChanges = false
                }
            }
            TASK_TRANSITIONS_COMPLETE -> {
                val transitionEffect = executable as b_2.g_2
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager", "Transition for all operations has completed"
                    )
                }
                // The same effect object is handed to every entry of its c list through that
                // entry's a.c.
                for (info in transitionEffect.c) {
                    info.a.c(transitionEffect)
                }
            }
            TASK_METRICA -> {
                (executable as io.appmetrica.analytics.impl.p1_2).e()
            }
            TASK_REMOVE_NETWORK_CALLBACK -> {
                val integration = executable as NetworkBreadcrumbsIntegration
                // Locking integration.d makes the null check, unregistering and clearing of g one
                // step with respect to other code synchronizing on the same object.
                synchronized(integration.d) {
                    if (integration.g != null) {
                        val context = integration.a
                        val logger = integration.c
                        val networkCallback = integration.g
                        // A null manager from a_2.e skips unregistering, but the removal is still
                        // logged at DEBUG.
                        val connectivityManager = a_2.e(
                            context,
                            logger
                        )

                        if (connectivityManager != null) {
                            try {
                                // Any Throwable is logged at WARNING and swallowed, so g is still
                                // cleared afterwards.
                                connectivityManager.unregisterNetworkCallback(networkCallback)
                            } catch (e: Throwable) {
                                logger.b(
                                    SentryLevel.WARNING,
                                    "unregisterNetworkCallback failed",
                                    e
                                )
                            }
                        }
                        integration.c.c(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.")
                    }
                    // g is cleared even when it was already null, so a repeated run only takes the
                    // lock.
                    integration.g = null
                }
            }
            else -> {
                // Every unrecognized code, including negative ones, is treated as a
                // replay-recorder task.
                SentryFlutterReplayRecorder.a(executable as SentryFlutterReplayRecorder)
            }
        }
    }

    companion object {
        /**
         * There is no constant for the replay recorder, which takes every value outside these
         * four.
         */
        private const val TASK_CONTENT_CAPTURE = 0
        private const val TASK_TRANSITIONS_COMPLETE = 1
        private const val TASK_METRICA = 2
        private const val TASK_REMOVE_NETWORK_CALLBACK = 3
    }
}
