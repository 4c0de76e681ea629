/*
 * Coroutine body, run once by DashboardContent's LaunchedEffect, that wires three fragment results
 * to self-service screens. It registers listeners on the activity's support fragment manager under
 * the keys "portation", "number_purchase" and "onContinue". Each listener ignores the result
 * bundle and starts an activity with an intent from SelfServiceFacade. The listeners are bound to
 * the fragment's view lifecycle owner, so they are dropped when that view is destroyed and a new
 * view needs a new run of this effect.
 */
package my.beeline.hub.ui.dashboard;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentResultListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import my.beeline.hub.dynamic_feature.SelfServiceFacade;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "my.beeline.hub.ui.dashboard.DashboardFragment$onCreateView$1$1$2$1", f = "DashboardFragment.kt", l = {}, m = "invokeSuspend")
public final class FragmentResultListenerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment $fragment;

    public FragmentResultListenerEffect(DashboardFragment dashboardFragment, Continuation<? super FragmentResultListenerEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$fragment = dashboardFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per coroutine start carries the captured fragment over, but not any
        // earlier execution state.
        return (Continuation<Unit>) (Continuation) new FragmentResultListenerEffect(this.$fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is only cast; the body never reads it.
        return ((FragmentResultListenerEffect) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Fragment fragment;
        // host is captured by the three lambdas, so activities are started from this fragment even
        // though the listeners live on the activity's manager.
        Fragment host = fragment = this.$fragment;
        FragmentResultListener portationListener = (key, bundle) -> host.startActivity(SelfServiceFacade.INSTANCE.getMNPIntent());
        // On the activity's manager, a result set by any fragment under this key reaches the
        // listener, and a later registration for the same key replaces this one.
        fragment.requireActivity().getSupportFragmentManager().setFragmentResultListener("portation", fragment.getViewLifecycleOwner(), portationListener);
        // number_purchase passes false and onContinue passes true to the same intent factory; that
        // flag is the only difference between the two listeners.
        FragmentResultListener numberPurchaseListener = (key, bundle) -> host.startActivity(SelfServiceFacade.INSTANCE.getNumberPurchaseIntent(false));
        fragment.requireActivity().getSupportFragmentManager().setFragmentResultListener("number_purchase", fragment.getViewLifecycleOwner(), numberPurchaseListener);
        FragmentResultListener continueListener = (key, bundle) -> host.startActivity(SelfServiceFacade.INSTANCE.getNumberPurchaseIntent(true));
        fragment.requireActivity().getSupportFragmentManager().setFragmentResultListener("onContinue", fragment.getViewLifecycleOwner(), continueListener);
        // There are no suspension points, so the whole body completes in one call.
        return Unit.INSTANCE;
    }
}
