/*
 * Runs one of five actions chosen by `kind`, casting `target` and `argument` for that action. Kind
 * 0 hands target to argument's c. Kind 1 applies each listed operation's state to its view inside
 * a container. Kind 2 forwards plugin error details, and kind 3 passes a dispatched event on
 * through the listener's owner. Every other kind detaches a list of use cases from a
 * Camera2CameraImpl, then either reconfigures the camera for what stays attached or walks it
 * toward closing.
 */
package app.tasks

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.L0_2
import app.lambda.MiscHelpers
import camera2.Camera2CameraImpl
import io.appmetrica.analytics.impl.G0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import player.events.DispatchedEvent
import player.events.ListenerDispatcher
import player.util.DeviceInfo

class MultiTypeRunnable(val target: Any?, val kind: Int, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val imageReader = target as ImageReaderWrapper
                (argument as androidx.camera.core.impl.c0_2.a_2).c(imageReader)
            }

            1 -> {
                val effect = target as androidx.fragment.app.b_2.g_2
                val container = argument as ViewGroup
                for (info in effect.c as ArrayList<androidx.fragment.app.b_2.h_2>) {
                    val operation = info.a
                    val view: View? = operation.c.view
                    // Entries whose operation has no view are skipped; the rest apply their
                    // operation's state to that view inside the container.
                    if (view != null) {
                        operation.a.applyState(view, container)
                    }
                }
            }
            2 -> {
                G0_2.a(target as G0_2, argument as PluginErrorDetails)
            }
            3 -> {
                val dispatcher = target as ListenerDispatcher
                val sdkLevel = DeviceInfo.sdkLevel
                val listener = dispatcher.listener
                val event = argument as DispatchedEvent
                listener.`this$0`.s.O(event)
            }
            else -> {
                val camera = target as Camera2CameraImpl
                val useCaseInfos = argument as ArrayList<Camera2CameraImpl.UseCaseInfo>
                val detachedIds = ArrayList<String>()
                var previewDetached = false
                for (info in useCaseInfos) {
                    // Only use cases that d() reports for their id are detached. Their ids leave
                    // attachState.b and are collected for the log line.
                    if (camera.useCaseAttachState.d(info.useCaseId())) {
                        val attachState: L0_2 = camera.useCaseAttachState
                        val useCaseId = info.useCaseId()
                        attachState.b.remove(useCaseId)
                        detachedIds.add(info.useCaseId())
                        if (info.useCaseType() == PreviewUseCase::class.java) {
                            previewDetached = true
                        }
                    }
                }
                // Nothing further happens when none of the listed use cases was attached.
                if (detachedIds.isNotEmpty()) {

                    camera.debugLog("Use cases [" + TextUtils.join(", ", detachedIds) + "] now DETACHED for camera", null)
                    if (previewDetached) {
                        camera.cameraControl.previewStateListener.javaClass
                    }
                    camera.notifyUseCasesChanged()
                    // If c() is now empty, ZSL is turned off; otherwise the session config is
                    // rebuilt.
                    if (camera.useCaseAttachState.c().isEmpty()) {
                        camera.cameraControl.zslControl.setEnabled(false)
                    } else {
                        camera.updateSessionConfig()
                    }
                    // When b() is empty, capture options and the session are reset, control is
                    // made inactive and a fresh capture session object is installed before
                    // closing.
                    if (camera.useCaseAttachState.b().isEmpty()) {
                        camera.cameraControl.clearCaptureOptions()
                        camera.resetCaptureSession()
                        camera.cameraControl.setActive(false)
                        camera.captureSession = camera.newCaptureSession()
                        camera.debugLog("Closing camera.", null)
                        // Closing depends on the state's ordinal. Ordinal 3 checks for a null
                        // device and goes to INITIALIZED. Ordinals 5 to 7 use the reopen check
                        // below. Ordinals 8 and 9 move to CLOSING and finish at once, and any
                        // other state is only logged.
                        when (camera.state.ordinal) {
                            3 -> {
                                MiscHelpers.checkState(null, camera.cameraDevice == null)
                                camera.setState(Camera2CameraImpl.InternalState.INITIALIZED)
                            }
                            5, 6, 7 -> {
                                // Close right away unless a scheduled reopen is still pending
                                var closeNow = false
                                // closeNow ends true when the scheduled reopen is cancelled, or
                                // when cancelling fails but the scheduler still holds an
                                // uncancelled pending task. It stays false only when cancelling
                                // fails and no live task is pending.
                                if (!camera.stateCallback.cancelScheduledReopen()) {
                                    val pendingTask = camera.reopenScheduler.pendingTask
                                    if (pendingTask != null && !pendingTask.cancelled.get()) {
                                        closeNow = true
                                    }
                                } else {
                                    closeNow = true
                                }
                                camera.reopenScheduler.cancel()
                                camera.setState(Camera2CameraImpl.InternalState.CLOSING)
                                if (closeNow) {
                                    MiscHelpers.checkState(null, camera.releasingSessions.isEmpty())
                                    camera.closeCamera()
                                }
                            }
                            8, 9 -> {
                                camera.setState(Camera2CameraImpl.InternalState.CLOSING)
                                camera.finishClose()
                            }
                            else -> camera.debugLog("close() ignored due to being in state: " + camera.state, null)

                        }
                    } else {
                        // While b() is not empty, tryOpenCamera is called and the capture session
                        // reset. A new session is opened only if the state is already OPENED.
                        camera.tryOpenCamera()
                        camera.resetCaptureSession()
                        if (camera.state == Camera2CameraImpl.InternalState.OPENED) {
                            camera.openCaptureSession()
                        }
                    }
                }
            }
        }
    }
}
