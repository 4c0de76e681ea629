/*
 * Runs once as a coroutine body that asks the router's callbacks to open the favorites list, then
 * completes without suspending. create copies the router into a fresh instance for the given
 * completion. invoke creates that instance and runs its body at once with Unit, and invokeSuspend
 * rethrows a failed result before making the call.
 */
package messenger.root;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import messenger.root2.DefaultMessengerComponent;

@DebugMetadata(
   f = "MessengerRootContent.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.example.app.feature.messenger.ui.root.MessengerRootContentKt$MessengerRootContent$3$1$2$1$1"
)
public final class RootContentEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DefaultMessengerComponent router;

   public RootContentEffect(DefaultMessengerComponent router, Continuation $completion) {
      // Arity 2 matches Function2: a CoroutineScope receiver plus the continuation.
      super(2, $completion);
      this.router = router;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      RootContentEffect profile = new RootContentEffect(this.router, $completion);
      return (Continuation<Unit>) (Continuation) profile;
   }

   @Override
   public final Object invoke(Object value, Object p2) {
      // The first argument is cast to CoroutineScope, so callers must pass a scope there.
      return ((RootContentEffect) (Object) this.create((CoroutineScope) value, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the resumed result holds an exception, it is thrown here and openFavoritesList is not
      // called.
      ResultKt.throwOnFailure($result);
      this.router.callbacks.openFavoritesList.invoke();
      return Unit.INSTANCE;
   }
}
