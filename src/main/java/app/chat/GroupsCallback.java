package app.chat;

import kotlinx.coroutines.GlobalScope;

import com.zalderio.flycommons.FlyExtensionsKt;
import com.zalderio.flycommons.ResultCallback;

import java.util.HashMap;

// Callback for the group list request.
public final class GroupsCallback {
    public final HashMap<String, Object> map;
    public final ResultCallback listener;

    public GroupsCallback(HashMap<String, Object> hashMap, ResultCallback resultCallback) {
        this.map = hashMap;
        this.listener = resultCallback;
    }

    // Stores the error message and hands the result to the listener in a new coroutine.
    public final void onError(String errorMessage) {
        HashMap<String, Object> map = this.map;
        FlyExtensionsKt.putErrorMessage(errorMessage, map);
        GlobalScope globalScope = GlobalScope.INSTANCE;
        ch.c_2 dispatcher = Tg.N_2.a;
        // Launched in GlobalScope, so the listener runs after onError returns and is not cancelled
        // with any caller.
        Tg.e_2.c(globalScope, Yg.o_2.a.h1(), null, new GroupListFailureLambda(this.listener, map, null), 2);
    }
}
