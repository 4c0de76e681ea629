/*
 * Restart lambda for OrderScreenKt.OrderScreen, keeping the component, the modifier, the enabled
 * flag and the caller's changed flags for a later call.
 */
package app.gartadex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OrderItemLambda implements Function2 {

  public final OrderComponentImpl item;

  public final Modifier.Companion modifier;

  public final boolean enabled;

  public final int changed;

  public OrderItemLambda(
      OrderComponentImpl item,
      Modifier.Companion modifier,
      boolean enabled,
      int changed
  ) {
    this.item = item;
    this.modifier = modifier;
    this.enabled = enabled;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    // Sets the low bit on the stored flags before updateChangedFlags. The trailing 0 is the
    // defaults mask.
    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    OrderScreenKt.OrderScreen(item, modifier, enabled, (Composer) composer, flags, 0);
    return Unit.INSTANCE;
  }
}
