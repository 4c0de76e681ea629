package my.beeline.hub.network.chat

import NJ.b_2
import jd.d_2
import jd.e_2
import od.c_2

/**
 * Registry starts from state 0 unless another is injected.
 */
class ChatWebSocketLifecycle(
    private val lifecycleRegistry: c_2 = c_2(0)
) : d_2 {
    override fun subscribe(subscriber: b_2<in e_2>) {
        lifecycleRegistry.subscribe(subscriber)
    }

    override fun combineWith(vararg others: d_2): d_2 =
        lifecycleRegistry.b.a(others.toList())

    override fun combineWith(others: List<d_2>): d_2 =
        lifecycleRegistry.b.a(others)

    /**
     * Emits the start event to subscribers of the registry.
     */
    fun startLifecycle() {
        lifecycleRegistry.e(e_2.b_2.a)
    }

    /**
     * Emits the stop event; stop and start may alternate.
     */
    fun stopLifecycle() {
        lifecycleRegistry.e(e_2.c_2.a)
    }
}
