/*
 * Coroutine body, launched once by DashboardContent, that starts the dashboard screen component
 * and then acts on flags in the fragment's "args" argument. If the arguments ask for the
 * superpowers bottom sheet, the event handler's handleMegaSuperPower runs. If they carry a hitter
 * referral offer type, a HitterReferralResultDialog is shown for that type. The two checks are
 * independent, so both can fire in one run, and nothing suspends, so it all happens in a single
 * invokeSuspend call.
 */
package my.beeline.hub.ui.dashboard;

import androidx.core.os.BundleKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import my.beeline.hub.ui.dashboard.navigation.DashboardActionEventHandlerImpl;
import my.beeline.hub.ui.dashboard.navigation.DashboardNavigationAssistant;

import app.dashboard4.HitterReferralResultDialog;
import app.dashboard4.OfferType;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "my.beeline.hub.ui.dashboard.DashboardFragment$onCreateView$1$1$1$1", f = "DashboardFragment.kt", l = {}, m = "invokeSuspend")
public final class HitterReferralResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment $fragment;

    public HitterReferralResultEffect(DashboardFragment dashboardFragment, Continuation<? super HitterReferralResultEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$fragment = dashboardFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HitterReferralResultEffect(this.$fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HitterReferralResultEffect) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OfferType offerType;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DashboardFragment dashboardFragment = this.$fragment;
        // onStart runs before either argument check, so the component is started even when neither
        // action applies.
        dashboardFragment.getScreenComponent().onStart();
        // requireArguments throws if the fragment has no arguments bundle, while a missing "args"
        // entry yields null and skips the superpowers step.
        DashboardFragment.Args args = (DashboardFragment.Args) dashboardFragment.requireArguments().getParcelable("args");
        DashboardNavigationAssistant dashboardModel = dashboardFragment.getDashboardModelLazy();
        if (args != null && args.getHasOpenSuperpowersBottomSheet()) {
            dashboardModel.getEventHandler().handleMegaSuperPower();
        }
        // The same "args" key is read again; null here also means no dialog is shown.
        DashboardFragment.Args args2 = (DashboardFragment.Args) dashboardFragment.requireArguments().getParcelable("args");
        if (args2 != null) {
            offerType = args2.getShouldOpenHitterReferralDialogType();
        } else {
            offerType = null;
        }
        if (offerType != null) {
            DashboardActionEventHandlerImpl balanceRepository = dashboardModel.getEventHandler();
            HitterReferralResultDialog hitterReferralResultDialog = new HitterReferralResultDialog();
            // The offer type reaches the dialog only through its arguments, under the key
            // HITTER_REFERRAL_TYPE.
            hitterReferralResultDialog.setArguments(BundleKt.bundleOf(new Pair<>("HITTER_REFERRAL_TYPE", offerType)));
            // The dialog is shown on the event handler's local fragment manager with a fixed tag,
            // so it can be looked up by that tag later.
            hitterReferralResultDialog.show(balanceRepository.getLocalFragmentManager(), "HitterReferralResultDialog");
        }
        return Unit.INSTANCE;
    }
}
