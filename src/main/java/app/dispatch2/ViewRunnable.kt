package app.dispatch2

import android.view.inputmethod.InputMethodManager
import androidx.core.widget.ContentLoadingProgressBar
import app.callbacks.DeferredCall
import app.capture.CaptureSession
import app.scheduling.ScheduledAction
import app.textinput.TextInputService

/**
 * Runs one of several deferred actions, selected by [kind].
 */
public class ViewRunnable(private val kind: Int, private val target: Any) : Runnable {
    /**
     * The constructor takes kind first, unlike the other runnables in this package.
     */
    override fun run() {
        when (kind) {
            0 -> (target as StateReceiver.Callback)
                .`this$0`
                .listener
                .refresh()
            1 -> {
                val service = target as TextInputService
                // Cleared first so a command queued during this run schedules a fresh runnable.
                service.pendingCommandRunnable = null

                val view = service.view
                val isFocused = view.isFocused

                val textInputSession = service.commands
                // Another text editor holds the focus, so the queued commands are dropped.
                if (!isFocused && view.rootView.findFocus()?.onCheckIsTextEditor() == true) {
                    textInputSession.clear()
                    return
                }

                // Null means no command in the queue touched that setting, so it is left
                // unchanged.
                var startInput: Boolean? = null
                var showSoftInput: Boolean? = null

                val mModCommands = textInputSession.content
                val mModCount = textInputSession.size
                // Later commands override earlier ones. Example: StartInput then HideKeyboard
                // leaves startInput true and showSoftInput false.
                for (i in 0 until mModCount) {
                    val command = mModCommands[i] as TextInputService.Command
                    when (command) {
                        TextInputService.Command.ShowKeyboard, TextInputService.Command.HideKeyboard -> {
                            // If input hasn't been stopped, then this command applies.
                            if (startInput != false) {
                                showSoftInput =
                                    command === TextInputService.Command.ShowKeyboard
                            }
                        }
                        TextInputService.Command.StartInput -> {
                            startInput = true
                            showSoftInput = true
                        }
                        TextInputService.Command.StopInput -> {
                            startInput = false
                            showSoftInput = false
                        }
                        else -> {}
                    }
                }
                textInputSession.clear()

                val adapter = service.inputMethod
                // Input is restarted before the keyboard is shown, so the keyboard attaches to the
                // new connection.
                if (startInput == true) {
                    (adapter.inputMethodManager.value as InputMethodManager).restartInput(adapter.view)
                }
                // If there is an outstanding showSoftInput, apply it.
                if (showSoftInput != null) {
                    if (showSoftInput) {
                        adapter.keyboard.controller.show()
                    } else {
                        adapter.keyboard.controller.hide()
                    }
                }
                // When stopping, the keyboard is hidden first and input is restarted afterwards.
                if (startInput == false) {
                    (adapter.inputMethodManager.value as InputMethodManager).restartInput(adapter.view)
                }
            }
            2 -> {
                val currentTask = (target as CaptureSession)
                    .pipeline
                    .currentTask
                // With no task in progress the abort is a no-op.
                if (currentTask != null) {
                    currentTask.callback.abort()
                }
            }
            3 -> {
                val call = target as DeferredCall
                call.invoke()
            }
            4 -> {
                val scheduled = target as ScheduledAction
                scheduled.action.invoke()
            }
            else -> {
                val progressBar = target as ContentLoadingProgressBar
                // -1 marks that no show time is recorded.
                progressBar.a = -1L
                progressBar.d = false
                progressBar.removeCallbacks(progressBar.e)

                progressBar.b = false
                if (!progressBar.c) {
                    // Queues the show action 500 ms out; flag c stops a second post while one is
                    // pending.
                    progressBar.postDelayed(progressBar.f, 500L)
                    progressBar.c = true
                }
            }
        }
    }
}
