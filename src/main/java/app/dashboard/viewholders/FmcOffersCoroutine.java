/*
 * Suspend block that copies the selected-offer value into the page index held in a
 * MutableIntState. It reads the three states it captured each time it runs. create builds a fresh
 * instance with the same three states for a new continuation, and invoke calls create and then
 * invokeSuspend at once. The body has no suspension point, so each launch runs to the end in one
 * step. The states are shared with the code that built the block, and the block only ever writes
 * pageIndex.
 */
package app.dashboard.viewholders;

import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "my.beeline.hub.ui.main.dashboard.viewholders.SolsaRixViewHolderKt$FmcOffers$2$1", f = "SolsaRixViewHolder.kt", l = {}, m = "invokeSuspend")
public final class FmcOffersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState $pageIndex$delegate;
    public final State<Integer> $pageSize$delegate;
    public final State<Integer> $selectedOffer$delegate;

    // The parameter order is pageIndex, selectedOffer, pageSize, which is not the field order;
    // create passes its arguments in this same order, so swapping the two State parameters in only
    // one place would cross them.
    public FmcOffersCoroutine(MutableIntState pageIndex, State<Integer> selectedOffer, State<Integer> pageSize, Continuation<? super FmcOffersCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$pageIndex$delegate = pageIndex;
        this.$selectedOffer$delegate = selectedOffer;
        this.$pageSize$delegate = pageSize;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FmcOffersCoroutine(this.$pageIndex$delegate, this.$selectedOffer$delegate, this.$pageSize$delegate, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FmcOffersCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before any state is touched.
        ResultKt.throwOnFailure(obj);
        MutableIntState pageIndex = this.$pageIndex$delegate;
        // The index is synced to the selected offer only when the page-size value is not 0 and the two
        // values differ; otherwise the index stays as it is.
        if (pageIndex.getIntValue() != ((Number) this.$selectedOffer$delegate.getValue()).intValue() && ((Number) this.$pageSize$delegate.getValue()).intValue() != 0) {
            // Example: index 0, selected 2, page size 3 makes the index 2; index 0, selected 2,
            // page size 0 leaves it at 0.
            pageIndex.setIntValue(((Number) this.$selectedOffer$delegate.getValue()).intValue());
        }
        return Unit.INSTANCE;
    }
}
