/*
 * Click handler for a date item. When invoked, it passes the captured item's date key to
 * onTextChange. The item is fixed when the handler is built, so each date row needs its own
 * instance.
 */
package weldetec.visit;

import app.order.WeldeTecOrderVisitDateItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextCallbackLambda implements Function0 {
   public final Function1<String, Unit> onTextChange;
   public final WeldeTecOrderVisitDateItem dateState;

   public TextCallbackLambda(Function1<? super String, Unit> onTextChange, WeldeTecOrderVisitDateItem dateState) {
      this.onTextChange = (Function1<String, Unit>) onTextChange;
      this.dateState = dateState;
   }

   @Override
   public final Object invoke() {
      String dateKey = dateState.getDateKey();
      this.onTextChange.invoke(dateKey);
      return Unit.INSTANCE;
   }
}
