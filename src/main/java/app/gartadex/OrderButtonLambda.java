/*
 * Restart lambda for OrderScreenKt.OrderContent. It captures the arguments of one call, and when
 * Compose invokes it with a composer it calls OrderContent again with the same state, enabled
 * flag, modifier and click handler.
 */
package app.gartadex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OrderButtonLambda implements Function2 {

  public final OrderComponent.State state;

  public final boolean enabled;

  public final Modifier.Companion modifier;

  public final Function0 onClick;

  /**
   * The trailing changed argument is not stored, and invoke builds its flags from the constant 1
   * instead.
   */
  public OrderButtonLambda(
      OrderComponent.State state,
      boolean enabled,
      Modifier.Companion modifier,
      Function0 onClick,
      int changed
  ) {
    this.state = state;
    this.enabled = enabled;
    this.modifier = modifier;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    Modifier.Companion currentModifier = modifier;
    Function0 currentOnClick = onClick;
    OrderScreenKt.OrderContent(state, enabled,
        currentModifier, currentOnClick, (Composer) composer, flags, 0);
    return Unit.INSTANCE;
  }
}
