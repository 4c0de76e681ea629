/*
 * Adapter whose one field serves two roles: a mapping function for RxJava, or a state snapshot
 * delivered to a listener.
 */
package app.selfservice.flow

import app.engine.StateSnapshot
import app.events.Listeners
import app.player.StateOwner
import io.reactivex.rxjava3.functions.Function
import my.beeline.selfservice.entity.Optional

class ValueAdapter(val f: Any): Function<Any, Optional<*>>, Listeners.Event<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(v: Any): Optional<*> = (f as (Any) -> Optional<*>).invoke(v)

    /**
     * Throws if f is not a StateSnapshot or v1 is null or not a listener.
     */
    override fun invoke(v1: Any?) = (v1 as StateOwner.Listener).onStateChanged((this.f as StateSnapshot).state)
}
