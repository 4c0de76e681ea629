/*
 * Runs one deferred call picked by methodId and casts the stored receiver and argument when it
 * runs. Branch 0 answers a camera surface request with a will-not-provide-surface result. Branch 1
 * focuses a view and asks for the soft keyboard. The other branches pass the argument to a single
 * call on the receiver.
 */
package app.tasks

import android.content.Context
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import io.sentry.I1_2
import renderer.RendererEventDispatcher

class TaskDispatchRunnable(
    @JvmField val instance: Any?,
    @JvmField val methodId: Int,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        when (methodId) {
            0 -> {
                // camera-core's will-not-provide-surface result; Result.of is package-private
                val func = instance as Consumer<SurfaceRequest.Result>
                // getDeclaredMethod throws NoSuchMethodException if this signature is absent; the
                // accessibility flag must be set before the non-public static method can be
                // invoked with a null receiver.
                val of = SurfaceRequest.Result::class.java.getDeclaredMethod("of", Int::class.javaPrimitiveType, Surface::class.java)
                of.isAccessible = true
                val permItem = of.invoke(null, SurfaceRequest.Result.RESULT_WILL_NOT_PROVIDE_SURFACE, argument as Surface?) as SurfaceRequest.Result
                func.accept(permItem)
            }

            1 -> {
                val ctx = instance as Context
                val mgr = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = argument as View
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                // decline.
                mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)

                // A synthetic down-then-up touch at (0, 0) makes the view handle a tap as if the
                // user had touched it.
                var evt: android.view.MotionEvent =
                    android.view.MotionEvent.obtain(
                        android.os.SystemClock.uptimeMillis(),
                        android.os.SystemClock.uptimeMillis(),
                        android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0
                    )
                view.dispatchTouchEvent(evt)
                evt = android.view.MotionEvent.obtain(
                    android.os.SystemClock.uptimeMillis(),
                    android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_UP, 0f, 0f, 0
                )
                view.dispatchTouchEvent(evt)

                // A view that is not an EditText throws ClassCastException here, and the catch
                // swallows it; for an EditText the caret moves to the end of its text, index 5 for
                // "hello".
                try {
                    val textView = view as EditText
                    textView.setSelection(textView.text.toString().length)
                } catch (_: Exception) { }
            }

            2 -> {
                val engine = instance as io.sentry.l_2
                val envelope = argument as I1_2?
                engine.d(envelope)
            }

            else -> {
                // Every methodId other than 0, 1 and 2 ends up here.
                val emitter = instance as RendererEventDispatcher
                val payload = argument as String?
                emitter.listener.`this$0`.s.q(payload)
            }
        }
    }
}
