/*
 * Returns a value chosen by kind. Kind 0 wraps the Address config payload in a one-item list, and
 * kind 1 clears isPending on a FlagHolder and returns Unit. Any other kind builds a Matrix scaled
 * by the c and d values of the payload's a field.
 */
package app.feature.tariff

import android.graphics.Matrix
import app.state.FlagHolder
import io.sentry.android.replay.w_2
import io.sentry.android.replay.x_2
import my.beeline.hub.feature.torlanix.screen.root.component.DefaultTorlaNixRootComponent

public class LazyValueProvider(kind: Int, payload: Any) : () -> Any {
  private val kind: Int

  private val payload: Any

  init {
    this.kind = kind
    this.payload = payload
  }

  public override fun invoke(): Any {
    // The kind selects which payload this instance was created for.
    when (kind) {
      0 -> return listOf(payload as DefaultTorlaNixRootComponent.Config.Address)
      1 -> {
        (payload as FlagHolder).isPending = false
        return Unit
      }
    }
    // Every kind except 0 and 1 reaches here, and the payload must then be a w_2, or the cast
    // throws ClassCastException.
    val m: Matrix = Matrix()
    val it: x_2 = (payload as w_2).a
    m.preScale(it.c, it.d)
    return m
  }
}
