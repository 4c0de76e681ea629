/*
 * Coroutine body that carries a listener, a request map and profile details. When run, it rethrows
 * a failed incoming result and otherwise completes with Unit in a single step. invoke creates a
 * fresh copy through create and runs it immediately.
 */
package app.contacts2;

import app.crashreport.CrashReportSender;
import kotlin.jvm.functions.Function2;

import com.talvotra.api.contacts.ProfileDetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "com.talvotra.api.contacts.ContactManager$getUserProfile$1$stanzaListener$1$onSuccess$1",
   f = "ContactManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UserProfileSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CrashReportSender $listener;
   public final HashMap<String, Object> $map;
   public final ProfileDetails $details;

   public UserProfileSuccessCoroutine(CrashReportSender listener, HashMap map, ProfileDetails details, Continuation completion) {
      super(2, completion);
      this.$listener = listener;
      this.$map = map;
      this.$details = details;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Only a failed incoming result changes the outcome, because it is thrown here. Otherwise
      // the lambda completes with Unit.
      ResultKt.throwOnFailure($result);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      // The value argument is dropped. Only the three captured fields carry over into the new
      // instance.
      UserProfileSuccessCoroutine lambda = new UserProfileSuccessCoroutine(this.$listener, this.$map, this.$details, (Continuation)$completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((UserProfileSuccessCoroutine)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
