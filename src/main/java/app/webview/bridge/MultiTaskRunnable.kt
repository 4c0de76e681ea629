/*
 * Dispatches one of six actions chosen by type to a target cast to the matching class. Types 0 to
 * 3 make one call or cleanup, type 4 polls a drag gesture in a blocking loop, and any other value
 * replays a stored hover-exit event.
 */
package app.webview.bridge

import androidx.compose.ui.platform.AndroidComposeView
import androidx.media3.session.MediaControllerImplBase
import app.stories.categories.StoryCategoriesFragment
import com.facebook.GraphRequest
import com.google.android.material.textfield.f_2
import tasks.UiTaskRunnable

class MultiTaskRunnable(
    val type: Int,
    val target: Any,
) : Runnable {

    /**
     * Always builds type 3 with callback as target; current and max are not used.
     */
    constructor(callback: GraphRequest.b_2, current: Long, max: Long) : this(3, callback)

    override fun run() {
        when (type) {
            0 -> (target as WebBridgeHost).authHandler.invoke()
            1 -> {
                val it = target as MediaControllerImplBase
                it.l?.also(it.d::unbindService)
                it.l = null
                it.c.a.clear()
            }
            2 -> (target as f_2).t(true)
            3 -> (target as GraphRequest.e_2).b()
            4 -> {
                val it = target as StoryCategoriesFragment
                // Blocks the calling thread, adding 100 ms to touchDuration per tick while
                // dragging. After five ticks (500) it pauses once and posts TaskRunnable(6) to the
                // UI thread. When dragging stops it unpauses, posts UiTaskRunnable(4) if the hold
                // reached 500, and returns.
                while (true) {
                    if (it.isDragging) {
                        try {
                            Thread.sleep(100)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        it.touchDuration += 100L
                        if (it.touchDuration >= 500 && !it.isPaused) {
                            it.isPaused = true
                            if (it.activity == null) {
                                return
                            }
                            it.activity?.runOnUiThread(TaskRunnable(6, it))
                        }
                    } else {
                        it.isPaused = false
                        if (it.activity != null && it.touchDuration >= 500) {
                            it.activity?.runOnUiThread(UiTaskRunnable(4, it))
                        }
                        return
                    }
                }
            }
            else -> {
                val it = target as AndroidComposeView
                it.r3 = false
                val pointerInputEvent = it.l3!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT; any other stored action throws
                // IllegalStateException, and a null l3 throws NullPointerException just above.
                check(pointerInputEvent.actionMasked == 10) { "The ACTION_HOVER_EXIT event was not cleared." }
                it.Q(pointerInputEvent)
            }
        }
    }
}
