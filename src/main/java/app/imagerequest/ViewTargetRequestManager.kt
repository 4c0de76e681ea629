package app.imagerequest

import Tg.F_2
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import app.compose.Provider
import kotlinx.coroutines.Job

/** Encapsulates all the state required to clear an active request. */
internal class ViewTargetRequestManager(
    private val view: View
) : View.OnAttachStateChangeListener {

    private var job: Job? = null
    private var target: Provider? = null
    /** Set by the request loaded into the view; attach and detach act on it. */
    var request: RequestDelegate? = null
    private var isAttached = false

    /**
     * Guarded by this manager's lock. isAttached is consumed here, so one attach lets the target
     * be reused at most once.
     */
    @Synchronized
    fun getOrCreateTarget(pending: F_2): Provider {
        // Reuse the current target when it is requested again on the main thread after re-attaching.
        val target = target
        // Reuse needs an existing target, the main thread and an attach since the last call;
        // otherwise a new Provider replaces it.
        if (target != null && Looper.myLooper() == Looper.getMainLooper() && isAttached) {
            this.isAttached = false
            return target
        }

        // Cancel any pending job.
        job?.cancel()
        // Cleared so a later call does not cancel the same job twice.
        this.job = null

        return Provider(view).also { this.target = it }
    }

    /**
     * Does nothing until a request is set; otherwise it marks the view attached and enqueues the
     * request again.
     */
    override fun onViewAttachedToWindow(view: View) {
        val request = request ?: return
        this.isAttached = true
        request.registry.enqueue(request.request)
    }

    /**
     * Cancels the job and detaches the target, if it is a lifecycle observer, and then the
     * delegate from the lifecycle.
     */
    override fun onViewDetachedFromWindow(view: View) {
        val request = request ?: return
        request.job.cancel()
        if (request.target is LifecycleObserver) {
            request.lifecycle.removeObserver(request.target)
        }
        request.lifecycle.removeObserver(request)
    }
}
