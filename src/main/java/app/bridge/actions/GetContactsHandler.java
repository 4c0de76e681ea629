package app.bridge.actions;

import bridgehandlers.MethodHandler;
import app.showcase.catalog.ClickCallbackAdapter;
import coroutines.ResultContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Map;
import suspending.CoroutineIntrinsics;
import kotlin.coroutines.Continuation;

/**
 * Handles the getContacts bridge method by suspending until the contacts callback answers.
 */
public final class GetContactsHandler implements MethodHandler {
    public final ClickCallbackAdapter handler;

    public GetContactsHandler(ClickCallbackAdapter clickCallbackAdapter) {
        this.handler = clickCallbackAdapter;
    }

    @Override
    public String name() {
        return "getContacts";
    }

    @Override
    public Object handle(String str, Map map, Continuation methodCallContinuation) {
        // The continuation wraps the caller's so the result bundle resumes the suspended method
        // call.
        ResultContinuation continuation = new ResultContinuation<>(CoroutineIntrinsics.continuationOf(methodCallContinuation));
        this.handler.invoke(new ContactsResultCallback(continuation));
        // await returns either the bundle, if the callback already fired, or the suspended marker
        // to the caller.
        Object await = continuation.await();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return await;
    }
}
