/*
 * Resolves the text shown as a user's last-seen time and hands it to a callback. The lambda reads
 * the stored contact details for the user id. It passes an empty string or the supplied default
 * name to onSuccess, then completes with Unit. There is no suspension point, so it finishes in a
 * single invokeSuspend step. invoke always runs a fresh copy made by create.
 */
package app.contacts2;

import kotlin.jvm.functions.Function2;

import com.talvotra.api.contacts.ProfileDetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "com.talvotra.api.contacts.ContactManager$getUserLastSeenTime$2",
   f = "ContactManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LastSeenTimeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $userId;
   public final ContactManager.LastSeenCallback $callback;
   public final String $defaultName;

   public LastSeenTimeSuspend(String userId, ContactManager.LastSeenCallback callback, String defaultName, Continuation completion) {
      super(2, completion);
      this.$userId = userId;
      this.$callback = callback;
      this.$defaultName = defaultName;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed incoming result is thrown here, before the lookup or the callback.
      ResultKt.throwOnFailure($result);
      ContactManager manager = ContactManager.instance;
      ProfileDetails details = ContactManager.getContactDetails(this.$userId);
      String lastSeenTime;
      // Missing details and details whose k field is false both yield defaultName. Only details
      // with k set yield an empty string.
      if (details == null) {
         lastSeenTime = this.$defaultName;
      } else if (details.k) {
         lastSeenTime = "";
      } else {
         lastSeenTime = this.$defaultName;
      }

      // The callback runs synchronously inside invokeSuspend, so an exception it throws fails this
      // coroutine.
      this.$callback.onSuccess(lastSeenTime);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      LastSeenTimeSuspend lambda = new LastSeenTimeSuspend(this.$userId, this.$callback, this.$defaultName, (Continuation)$completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // invoke builds a new instance through create and runs it once with Unit. The captured
      // values are copied, and this instance is not itself run.
      return ((LastSeenTimeSuspend)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
