/*
 * Click callback that reports a service's soc with the inverse of the stored enabled flag. For
 * example, enabled true calls onToggle(soc, false).
 */
package app.servicelist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import purchase.SubscriptionItem;

public final class ToggleAction implements Function0 {
  /**
   * Fixed at construction, so a changed state needs a new ToggleAction to be reflected.
   */
  public final boolean enabled;
  public final Function2<String, Boolean, Unit> onToggle;
  public final SubscriptionItem service;

  public ToggleAction(Function2<? super String, ? super Boolean, Unit> function2, SubscriptionItem serviceItem, boolean z) {
    this.onToggle = (Function2<String, Boolean, Unit>) function2;
    this.service = serviceItem;
    this.enabled = z;
  }

  @Override
  public final Object invoke() {
    ((Function2) this.onToggle).invoke(this.service.soc, Boolean.valueOf(!this.enabled));
    return Unit.INSTANCE;
  }
}
