/*
 * Runs a wrapped callback only when the enabled flag fixed at construction is true.
 */
package chat.notifications.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionalAction implements Function0 {
   public final boolean enabled;
   public final Function0 action;

   public ConditionalAction(Function0 action, boolean enabled) {
      this.enabled = enabled;
      this.action = action;
   }

   @Override
public final Object invoke() {
      // When disabled, the call is a no-op that still returns Unit.
      if (this.enabled) {
         this.action.invoke();
      }

      return Unit.INSTANCE;
   }
}
