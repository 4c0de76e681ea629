/*
 * Coroutine body that completes a friends-list fetch: it reads the live contacts from ChatUtils,
 * logs one identifier per contact, adds the contact list to the caller's map with
 * FlyExtensions.addData, and calls the ResultCallback with that map and true. It never suspends,
 * so it finishes in a single run on whatever dispatcher launched it.
 */
package app.chat;

import kotlinx.coroutines.CoroutineScope;

import com.zalderio.flycommons.ResultCallback;

import collections.CollectionsKt;

import com.zalderio.flycommons.FlyExtensions;
import com.talvotra.api.contacts.ProfileDetails;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import logging.AppLogger;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

@DebugMetadata(c = "com.talvotra.api.FlyCore$getFriendsList$1$1$onSuccess$1", f = "FlyCore.kt", l = {}, m = "invokeSuspend")
public final class FriendsListSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback callback;
    public final HashMap<String, Object> map;

    public FriendsListSuccessLambda(HashMap map, ResultCallback callback, Continuation continuation) {
        super(2, continuation);
        this.map = map;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FriendsListSuccessLambda(this.map, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // invoke builds a fresh instance through create and runs its body with Unit as the resume
        // value.
        return ((FriendsListSuccessLambda) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList list = ChatUtils.getLiveContacts();
        AppLogger.Logger logger = AppLogger.instance;
        // collectionSizeOrDefault yields the contact count here because list is an ArrayList; 10
        // is only the fallback for inputs that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProfileDetails profileDetails = (ProfileDetails) it.next();
            String str = profileDetails.jid;
            // Logs the jid, or the status when the jid is empty; for example a contact with jid ""
            // and status "away" logs as away. jid must be non-null, since length() is called on
            // it.
            arrayList.add(str.length() == 0 ? profileDetails.status : str);
        }
        logger.log("XMPP_Log: getFriendsList " + arrayList);
        HashMap<String, Object> hashMap = this.map;
        // The full ProfileDetails list, not the logged strings, is what goes into the map handed
        // back.
        FlyExtensions.addData(hashMap, list);
        // Reports success with the same map object this coroutine was created with.
        this.callback.onResult(hashMap, true);
        return Unit.INSTANCE;
    }
}
