/*
 * Serves the getContacts bridge method by suspending the caller until the wrapped function reports
 * a result through a ContactsResultCallback.
 */
package app.bridge.actions;

import bridgehandlers.MethodHandler;
import app.simply.bridge.ContactsCallback;
import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Map;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

public final class GetContactsHandler implements MethodHandler {
    /**
     * Must eventually call onSuccess or onError on the callback it receives. Otherwise the
     * suspended call never resumes.
     */
    public final Function1<? super ContactsCallback, Unit> handler;

    public GetContactsHandler(Function1<? super ContactsCallback, Unit> clickCallbackAdapter) {
        this.handler = clickCallbackAdapter;
    }

    @Override
    public String name() {
        return "getContacts";
    }

    @Override
    public Object handle(String str, Map map, Continuation methodCallContinuation) {
        // Wrapping the intercepted continuation means a later resume runs through the caller's
        // dispatcher.
        SafeContinuation continuation = new SafeContinuation<>(IntrinsicsKt.intercepted(methodCallContinuation));
        this.handler.invoke(new ContactsResultCallback(continuation));
        // Returns the Bundle if the callback fired synchronously inside invoke, and
        // COROUTINE_SUSPENDED otherwise. The method name and arguments are ignored.
        Object await = continuation.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return await;
    }
}
