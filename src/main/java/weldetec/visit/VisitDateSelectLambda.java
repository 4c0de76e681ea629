/*
 * Click handler for a time slot. It reports the slot's id through onDateChange, then launches
 * SheetStateEffect with the sheet state on the given scope. The callback therefore runs
 * synchronously before the coroutine starts.
 */
package weldetec.visit;

import app.order.WeldeTecOrderVisitDateItem;
import app.popup.ModalSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import sheets.SheetStateEffect;

public final class VisitDateSelectLambda implements Function0 {
   public final Function1 onDateChange;
   public final WeldeTecOrderVisitDateItem.TimeSlot dateState;
   public final CoroutineScope scope;
   public final ModalSheetState sheetState;

   public VisitDateSelectLambda(Function1 onDateChange, WeldeTecOrderVisitDateItem.TimeSlot dateState, CoroutineScope scope, ModalSheetState sheetState) {
      this.onDateChange = onDateChange;
      this.dateState = dateState;
      this.scope = scope;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      Integer id = dateState.getId();
      onDateChange.invoke(id);
      SheetStateEffect coroutine = new SheetStateEffect(sheetState, null);
      // The empty context and DEFAULT start run the coroutine on the scope's own dispatcher,
      // scheduled at once. The handler returns without waiting for it.
      BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
      return Unit.INSTANCE;
   }
}
