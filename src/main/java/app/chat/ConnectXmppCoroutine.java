/*
 * Coroutine body that makes one connect attempt on the shared XMPP connection, after two early
 * exits. It reads a stored is_logout flag and the current connection state. In either skip case,
 * and after any connect attempt, it resets the isConnecting and isPreparing flags in
 * ChatConnectionManager so that a later request can start again. Exceptions from connect are
 * logged rather than thrown, and the body returns Unit.
 */
package app.chat;

import com.zalderio.flycommons.LogMessage;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.logging.AppLogger;
import app.xmpp.XmppConnections;

import org.jivesoftware.smack.AbstractXMPPConnection;

@DebugMetadata(c = "com.talvotra.api.ChatConnectionManager$connectToXMPPServer$2", f = "ChatConnectionManager.kt", l = {}, m = "invokeSuspend")
public final class ConnectXmppCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public ConnectXmppCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ConnectXmppCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConnectXmppCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // If the stored is_logout flag is set, no connection is made. Both flags are cleared first
        // so that the next login can trigger a fresh attempt.
        if (com.zalderio.flycommons.k_2.k.c("is_logout")) {
            ChatConnectionManager.isConnecting.set(false);
            ChatConnectionManager.isPreparing.set(false);
            LogMessage.i(com.zalderio.flycommons.f_2.e(ChatConnectionManager.INSTANCE), "Skipping connection request, since user logged out");
            return Unit.INSTANCE;
        }
        // When already connected, the flags are cleared and the body returns, so connect() is
        // never called on a live connection.
        if (XmppConnections.isConnected()) {
            ChatConnectionManager.isConnecting.set(false);
            ChatConnectionManager.isPreparing.set(false);
            LogMessage.i(com.zalderio.flycommons.f_2.e(ChatConnectionManager.INSTANCE), "Skipping connection request, since already in connected state");
            return Unit.INSTANCE;
        }
        try {
            if (!XmppConnections.isConnected()) {
                AbstractXMPPConnection abstractXMPPConnection = XmppConnections.connection;
                // A null connection means it was never set up. A warning is logged, and the
                // finally block below still resets the flags.
                if (abstractXMPPConnection == null) {
                    LogMessage.w("FlyXMPP", "XMPP connection is not initialized");
                } else {
                    abstractXMPPConnection.connect();
                }
            }
        } catch (Exception e) {
            // Any exception from connect() is swallowed after a debug log, so the coroutine
            // finishes normally and the flags are still reset.
            AppLogger.instance.debug("XmppConnectionLog: connection error " + e);
        } finally {
            // This block runs on success, on failure and in the uninitialized case alike, so
            // isConnecting and isPreparing are false whenever the try block has been entered and
            // left.
            ChatConnectionManager.isConnecting.set(false);
            ChatConnectionManager.isPreparing.set(false);
        }
        return Unit.INSTANCE;
    }
}
