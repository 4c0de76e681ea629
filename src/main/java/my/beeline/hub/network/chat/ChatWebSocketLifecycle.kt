/*
 * Scarlet Lifecycle whose state is pushed by hand: startLifecycle emits Started and stopLifecycle
 * emits Stopped.AndAborted. subscribe and combineWith delegate to the wrapped LifecycleRegistry.
 */
package my.beeline.hub.network.chat

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import org.reactivestreams.Subscriber

class ChatWebSocketLifecycle(
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(0)
) : Lifecycle {
    override fun subscribe(subscriber: Subscriber<in Lifecycle.State>) {
        lifecycleRegistry.subscribe(subscriber)
    }

    override fun combineWith(vararg others: Lifecycle): Lifecycle =
        lifecycleRegistry.combineWith(*others)

    fun combineWith(others: List<Lifecycle>): Lifecycle =
        lifecycleRegistry.combineWith(*others.toTypedArray())

    fun startLifecycle() {
        lifecycleRegistry.onNext(Lifecycle.State.Started)
    }

    fun stopLifecycle() {
        // AndAborted tells Scarlet to cancel the connection at once rather than close it
        // gracefully.
        lifecycleRegistry.onNext(Lifecycle.State.Stopped.AndAborted)
    }
}
