/*
 * Coroutine body that reads the notification on the pager's current page and, if it is a
 * StickyNotificationModel, marks it as selected in the PlanComponent. It has no suspension point,
 * so a single invokeSuspend call does all the work and returns Unit.
 */
package app.notification;

import app.colors.StickyNotification;

import app.detailing.component.PlanComponent;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;

/**
 * Holds the item list, pager state and component it needs, and create copies them into every new
 * instance.
 */
@DebugMetadata(c = "my.beeline.hub.ui.dashboard.notification.NotificationSwipeableContentKt$NotificationSwipeableContent$2$1", f = "NotificationSwipeableContent.kt", l = {}, m = "invokeSuspend")
public final class NotificationDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImmutableList<StickyNotification> items;
    public final PagerState pagerState;
    public final PlanComponent component;

    public NotificationDismissEffect(ImmutableList event, PagerState pagerState, PlanComponent
        planComponent, Continuation continuation) {
        super(2, continuation);
        this.items = event;
        this.pagerState = pagerState;
        this.component = planComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotificationDismissEffect(this.items, this.pagerState, this.component, continuation);
    }

    // Each run goes through invoke, which calls create to build a fresh instance bound to the new
    // continuation and then runs it with Unit as the resumed value.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationDismissEffect) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The current page is used as an index into items, so it must lie within the list; for
        // example, page 2 of a three-item list picks the third item.
        Object obj2 = items.get(this.pagerState.getCurrentPage());
        // Items of other StickyNotification kinds are left alone; setSelected is only called for a
        // model.
        StickyNotification.StickyNotificationModel stickyNotificationModel = obj2 instanceof StickyNotification.StickyNotificationModel ? (StickyNotification.StickyNotificationModel) obj2 : null;
        if (stickyNotificationModel != null) {
            this.component.setSelected(stickyNotificationModel);
        }
        return Unit.INSTANCE;
    }
}
