/*
 * Wraps a Function0 so that calling invoke runs the stored callback once and returns Unit. Each of
 * the three switch branches, picked by kind, makes the same call and returns the same value.
 */
package app.gartadex;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CallbackWrapper implements Function0 {

  public final int kind;

  public final Function0 callback;

  public CallbackWrapper(
      int kind,
      Function0 callback
  ) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    Unit unit;
    switch (kind) {
      case 0:
        callback.invoke();
        unit = Unit.INSTANCE;
        break;
      case 1:
        callback.invoke();
        unit = Unit.INSTANCE;
        break;
      default:
        callback.invoke();
        unit = Unit.INSTANCE;
        break;
    }
    return unit;
  }
}
