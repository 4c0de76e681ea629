/*
 * Coroutine body that shows the fragment's balance category in its ExtraPackageView when one is
 * set. The create method builds a fresh copy bound to the same fragment, and invoke chains create
 * with invokeSuspend, so each run uses its own instance. The body has no suspension points. It
 * rethrows a failed resume result first and does nothing when the category is null.
 */
package app.priceplan.usages;

import extrapackage.ExtraPackageView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.beeline.hub.data.models.dashboard.PostpaidBalanceCategory;

@DebugMetadata(c = "my.beeline.hub.ui.b2b.usages.PricePlanB2BUsagesFragment$onCreateView$1$1$1$1", f = "PricePlanB2BUsagesFragment.kt", l = {}, m = "invokeSuspend")
public final class FragmentRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PricePlanB2BUsagesFragment this$0;

    public FragmentRefreshSuspend(PricePlanB2BUsagesFragment pricePlanB2BUsagesFragment, Continuation<? super FragmentRefreshSuspend> continuation) {
        // The arity of 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) continuation);
        this.this$0 = pricePlanB2BUsagesFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FragmentRefreshSuspend(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FragmentRefreshSuspend) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PricePlanB2BUsagesFragment fragment = this.this$0;
        // The category is read when the coroutine runs, not when it is created, so a value set in
        // between is still shown.
        PostpaidBalanceCategory category = fragment.category;
        if (category != null) {
            ((ExtraPackageView) fragment.helper.getValue()).showBalanceCategory(category);
        }
        return Unit.INSTANCE;
    }
}
