/*
 * Coroutine body that loads recent chats from the local database and turns each Recent row into
 * the value ChatUtils.toRecentChat returns, collecting them into a read-only list that becomes the
 * coroutine's result. It queries through the shared DaoSession from DaoSessionHolder and calls
 * clear() on that session once the rows are read.
 */
package app.chat;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.EmptyList;

import com.talvotra.model.Recent;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import database.DaoSession;
import database.DaoSessionHolder;
import database.DatabaseProvider;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.talvotra.api.FlyCore$getRecentChatList$3", f = "FlyCore.kt", l = {}, m = "invokeSuspend")
public final class RecentChatListLambda extends SuspendLambda implements Function2 {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches invoke's (scope, continuation) shape.
        return (Continuation<Unit>) (Continuation) new RecentChatListLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((RecentChatListLambda) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    // Lists the non-archived recent chats, pinned chats first.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List listBuilder = CollectionsKt.createListBuilder();
        DatabaseProvider.instance.getClass();
        DaoSession daoSession = DaoSessionHolder.daoSession;
        // The inner query keeps non-archived rows that have a message time, newest first by
        // PINNED_TIME for pinned chats and MSG_TIME otherwise; the outer query then puts pinned
        // rows ahead, so a chat pinned at time 500 comes before an unpinned one last messaged at
        // 900.
        List<Recent> recentList = daoSession.recentDao.rawQueryRecent("SELECT * FROM (select * from recent where IS_ARCHIVE = 0 and MSG_TIME is not null ORDER BY CASE WHEN IS_CHAT_PINNED = 1 THEN PINNED_TIME ELSE MSG_TIME END DESC) recent where IS_ARCHIVE = 0 order by IS_CHAT_PINNED desc;");
        daoSession.clear();
        // A null result from rawQueryRecent counts as no rows, so the coroutine returns an empty
        // list.
        if (recentList == null) {
            recentList = EmptyList.INSTANCE;
        }
        Iterator it = recentList.iterator();
        while (it.hasNext()) {
            listBuilder.add(ChatUtils.toRecentChat((Recent) it.next()));
        }
        // build freezes the builder into a read-only list holding the rows in query order.
        return CollectionsKt.build(listBuilder);
    }

    // This constructor throws a NullPointerException on every call; working instances come from
    // the (arity, continuation) constructor, which create uses.
    public RecentChatListLambda() {
        super(0);
        throw null;
    }

    public RecentChatListLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
