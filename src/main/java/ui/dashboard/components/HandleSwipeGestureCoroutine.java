/*
 * Suspend block that turns a pager page change into dashboard callbacks. It compares the
 * SwipeState's current page with the value pageIndex.n() returns. A higher page means RIGHT, a
 * lower one means LEFT, and an equal page does nothing. create rebuilds the block with the same
 * captured objects, and invoke runs it at once. The block never suspends.
 */
package ui.dashboard.components;

import androidx.compose.runtime.f0_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import dashboardpager.DashboardPager;

import app.di5.DashboardView;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import pager.SwipeState;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "my.beeline.hub.ui.dashboard.components.DashboardHeaderKt$HandleSwipeGesture$1$1", f = "DashboardHeader.kt", l = {}, m = "invokeSuspend")
public final class HandleSwipeGestureCoroutine extends SuspendLambda implements Function2 {
    public final boolean $applyVoucher;
    public final f0_2 $pageIndex$delegate;
    public final DashboardView $view;
    public final SwipeState $viewsHelper;

    // $applyVoucher is used only as the second argument to setTariffSelected.
    public HandleSwipeGestureCoroutine(SwipeState swipeState, f0_2 pageIndex, DashboardView dashboardView, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$viewsHelper = swipeState;
        this.$pageIndex$delegate = pageIndex;
        this.$view = dashboardView;
        this.$applyVoucher = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleSwipeGestureCoroutine(this.$viewsHelper, this.$pageIndex$delegate, this.$view, this.$applyVoucher, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleSwipeGestureCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reports the swipe direction to the view, then stores and announces the new page.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int currentPage = this.$viewsHelper.getCurrentPage();
        f0_2 pageIndex = this.$pageIndex$delegate;
        // Equal pages mean there is no swipe to report, so none of the view callbacks run.
        if (currentPage == pageIndex.n()) {
            return Unit.INSTANCE;
        }
        DashboardPager.SwipeDirection direction;
        // Example: a stored value of 1 and a current page of 3 give RIGHT; 3 and 1 give LEFT.
        if (currentPage > pageIndex.n()) {
            direction = DashboardPager.SwipeDirection.RIGHT;
        } else {
            if (currentPage >= pageIndex.n()) {
                return Unit.INSTANCE;
            }
            direction = DashboardPager.SwipeDirection.LEFT;
        }
        DashboardView view = this.$view;
        // The direction goes to the view before pageIndex.d gets the new page and before
        // onPageSelected runs.
        view.setTariffSelected(direction, this.$applyVoucher);
        pageIndex.d(currentPage);
        view.onPageSelected(currentPage);
        return Unit.INSTANCE;
    }
}
