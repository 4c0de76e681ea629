/*
 * Reports a failed profile request back to its listener inside a coroutine.
 * ArchiveCallback.onFailure launches it on the UI handler's immediate dispatcher, with the failure
 * message and the request map. It finishes in one step by calling the listener's d with that map
 * and false, then completing with Unit.
 */
package app.contacts2;

import app.crashreport.CrashReportSender;
import kotlin.jvm.functions.Function2;

import com.zalderio.flycommons.exception.FlyException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "com.talvotra.api.contacts.ContactManager$getUserProfile$1$stanzaListener$1$onFailure$1",
   f = "ContactManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UserProfileFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CrashReportSender $listener;
   public final String $message;
   public final HashMap<String, Object> $map;

   public UserProfileFailureCoroutine(CrashReportSender listener, String message, HashMap map, Continuation completion) {
      super(2, completion);
      this.$listener = listener;
      this.$message = message;
      this.$map = map;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the message is used; the listener then gets the
      // request's map with a false result.
      ResultKt.throwOnFailure($result);
      new FlyException(this.$message, 801);
      this.$listener.d(this.$map, false);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      // The value argument is dropped, and only the listener, message and map carry over into the
      // new instance. UserProfileCoroutine differs here, since it keeps that value as its scope.
      UserProfileFailureCoroutine lambda = new UserProfileFailureCoroutine(this.$listener, this.$message, this.$map, (Continuation)$completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The new instance runs at once with Unit, which is never a failed result, so the check at
      // the start of invokeSuspend passes.
      return ((UserProfileFailureCoroutine)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
