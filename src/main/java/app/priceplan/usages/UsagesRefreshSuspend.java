/*
 * Coroutine body that calls onBackClicked on the captured ExtraPackageView once and then finishes.
 * As in FragmentRefreshSuspend, create makes a fresh instance for each run, and invoke chains it
 * with invokeSuspend. The body has no suspension points, so it completes in one step when started.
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

@DebugMetadata(c = "my.beeline.hub.ui.b2b.usages.B2BPricePlanUsageContentKt$B2BPricePlanUsageContent$3$1$2$1$1$1", f = "B2BPricePlanUsageContent.kt", l = {}, m = "invokeSuspend")
public final class UsagesRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExtraPackageView $this_PricePlanUsageContent;

    public UsagesRefreshSuspend(ExtraPackageView extraPackageView, Continuation<? super UsagesRefreshSuspend> continuation) {
        // The arity of 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) continuation);
        this.$this_PricePlanUsageContent = extraPackageView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UsagesRefreshSuspend(this.$this_PricePlanUsageContent, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UsagesRefreshSuspend) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the view is touched, so onBackClicked runs
        // only on success.
        ResultKt.throwOnFailure(obj);
        this.$this_PricePlanUsageContent.onBackClicked();
        return Unit.INSTANCE;
    }
}
