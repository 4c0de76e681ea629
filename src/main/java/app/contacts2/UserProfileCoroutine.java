/*
 * Starts a profile request for one user inside a coroutine. The scope received by create is kept
 * in L$0. When run, the lambda wraps the contact, request map, scope and listener in an
 * ArchiveCallback. It then asks the connection manager for the profile, with the remote-fetch
 * flag. The result arrives later through that callback rather than through this lambda.
 */
package app.contacts2;

import app.crashreport.CrashReportSender;
import kotlin.jvm.functions.Function2;
import app.xmpp.XmppConnections;

import com.talvotra.api.contacts.ProfileDetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "com.talvotra.api.contacts.ContactManager$getUserProfile$1",
   f = "ContactManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UserProfileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Receives the coroutine scope from create. invokeSuspend casts it to CoroutineScope, so create
   // must set it before the lambda runs, as invoke does.
   public Object L$0;
   public final String $userId;
   public final boolean $fetchRemotely;
   public final ProfileDetails $contact;
   public final HashMap<String, Object> $map;
   public final CrashReportSender $listener;

   public UserProfileCoroutine(String userId, boolean fetchRemotely, ProfileDetails contact, HashMap map, CrashReportSender listener, Continuation completion) {
      super(2, completion);
      this.$userId = userId;
      this.$fetchRemotely = fetchRemotely;
      this.$contact = contact;
      this.$map = map;
      this.$listener = listener;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      CoroutineScope sCoroutineScope = (CoroutineScope)this.L$0;
      // The scope goes to ArchiveCallback so that a later failure can launch its follow-up in the
      // same scope.
      ArchiveCallback callback = new ArchiveCallback(this.$contact, this.$map, sCoroutineScope, this.$listener);
      XmppConnections.getManager().getUserProfile(this.$userId, this.$fetchRemotely, callback);
      // Returns as soon as the request is issued. The outcome arrives through the callback, not
      // through this coroutine's result.
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      UserProfileCoroutine lambda = new UserProfileCoroutine(this.$userId, this.$fetchRemotely, this.$contact, this.$map, this.$listener, (Continuation)$completion);
      lambda.L$0 = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((UserProfileCoroutine)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
