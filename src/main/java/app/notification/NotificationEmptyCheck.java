/*
 * Coroutine body that clears the PlanComponent's current notification when its captured
 * notification list is null or empty, and otherwise does nothing. It never suspends, so invoke
 * runs it to completion in one call.
 */
package app.notification;

import app.colors.StickyNotification;

import app.detailing.component.PlanComponent;

import coroutines.CoroutineScope;

import immutable.ImmutableList;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * create copies the captured list and component into a new instance for each continuation, so
 * every run sees the same captured list.
 */
@DebugMetadata(c = "my.beeline.hub.ui.dashboard.notification.NotificationSwipeableContentKt$NotificationSwipeableContent$1$1", f = "NotificationSwipeableContent.kt", l = {}, m = "invokeSuspend")
public final class NotificationEmptyCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImmutableList<StickyNotification> items;
    public final PlanComponent component;

    public NotificationEmptyCheck(ImmutableList<? extends StickyNotification> event, PlanComponent planComponent, Continuation<? super NotificationEmptyCheck>
        continuation) {
        super(2, (Continuation) continuation);
        this.items = (ImmutableList<StickyNotification>) event;
        this.component = planComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotificationEmptyCheck(this.items, this.component, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationEmptyCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before any state is touched.
        ResultKt.throwOnFailure(obj);
        Collection collection = items;
        // Example: an empty list sets the current notification to null, while a list with one
        // entry keeps whatever is current.
        if (collection == null || collection.isEmpty()) {
            component.setCurrentNotification(null);
        }
        return Unit.INSTANCE;
    }
}
