/*
 * Holds the suspended state of getUserLastSeenTime. The state is its saved locals, the last result
 * and the label recording where to resume. On resume the result is stored, and the function is
 * re-entered with this object as its continuation.
 */
package app.contacts2;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.talvotra.api.contacts.ContactManager",
   f = "ContactManager.kt",
   l = {244, 256},
   m = "getUserLastSeenTime"
)
public final class LastSeenTimeContinuation extends ContinuationImpl {
   public String L$0;
   public Map L$1;
   public ContactManager.LastSeenCallback L$2;
   public Object result;
   public int label;
   public final ContactManager this$0;

   public LastSeenTimeContinuation(ContactManager manager, ContinuationImpl completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object p) {
      this.result = p;
      // Setting the sign bit of label before re-entering getUserLastSeenTime with this object is
      // how the suspend function tells a resume from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getUserLastSeenTime((String)null, (ContactManager.LastSeenCallback)null, (String)null, this);
   }
}
