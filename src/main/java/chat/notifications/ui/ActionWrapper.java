/*
 * Wraps a no-argument callback so that invoking the wrapper runs it and returns Unit, tagged with
 * an integer kind.
 */
package chat.notifications.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionWrapper implements Function0 {
   public final int kind;
   public final Function0 action;

   public ActionWrapper(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
public final Object invoke() {
      // Both branches make the same call, so the kind value does not change what runs.
      switch (this.kind) {
         case 0:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
