/*
 * Restart lambda for OrderScreenKt.DeliveryContent. It keeps the state, the modifier and the
 * caller's changed flags so it can call that composable again with a new composer.
 */
package app.gartadex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OrderStateLambda implements Function2 {

  public final OrderComponent.State state;

  public final Modifier.Companion modifier;

  public final int changedFlags;

  public OrderStateLambda(
      OrderComponent.State state,
      Modifier.Companion modifier,
      int changedFlags
  ) {
    this.state = state;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    // Sets the low bit on the stored flags. The trailing 0 passes an empty defaults mask.
    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    OrderScreenKt.DeliveryContent(state, modifier, (Composer) composer, flags, 0);
    return Unit.INSTANCE;
  }
}
