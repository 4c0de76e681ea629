package app.chat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.zalderio.flycommons.FlyExtensionsKt;
import com.zalderio.flycommons.ResultCallback;

import com.zalderio.xmpp.StanzaResponseListener;

import java.util.HashMap;

// Callback for the group list request.
public final class GroupsCallback implements StanzaResponseListener {
    public final HashMap<String, Object> map;
    public final ResultCallback listener;

    public GroupsCallback(HashMap<String, Object> hashMap, ResultCallback resultCallback) {
        this.map = hashMap;
        this.listener = resultCallback;
    }

    // Hands the map to the listener with true in a new coroutine (GroupListSuccessLambda).
    @Override
    public final void onSuccess(Object resultData) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new GroupListSuccessLambda(this.listener, this.map, null));
    }

    // Stores the error message and hands the result to the listener in a new coroutine.
    @Override
    public final void onFailure(String errorMessage) {
        HashMap<String, Object> map = this.map;
        FlyExtensionsKt.putErrorMessage(errorMessage, map);
        GlobalScope globalScope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launched in GlobalScope, so the listener runs after onFailure returns and is not cancelled
        // with any caller.
        BuildersKt.launch(globalScope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new GroupListFailureLambda(this.listener, map, null));
    }
}
