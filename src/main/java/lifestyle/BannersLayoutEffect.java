/*
 * Coroutine body that reports one banner. Each start goes through create, which builds a fresh
 * instance from the same callback and banner. invokeSuspend rethrows a failed result, otherwise
 * calls onBannerClick once with the banner, and returns Unit without suspending.
 */
package lifestyle;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lifestyle.LifestyleBannerInfo;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The metadata lists no suspension line numbers, which matches a body that never suspends.
 */
@DebugMetadata(m = "invokeSuspend", c = "my.beeline.hub.ui.lifestyle.presentation.BannersKt$BannersLayout$1$1", f = "Banners.kt", l = {})
public final class BannersLayoutEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifestyleBannerInfo banner;
    public final Function1<LifestyleBannerInfo, Unit> onBannerClick;

    public BannersLayoutEffect(Function1<? super LifestyleBannerInfo, Unit> onBannerClick, LifestyleBannerInfo banner, Continuation<? super BannersLayoutEffect> continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, (Continuation) continuation);
        this.onBannerClick = (Function1<LifestyleBannerInfo, Unit>) onBannerClick;
        this.banner = banner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored. A new instance per start keeps each run's continuation
        // state separate.
        return (Continuation<Unit>) (Continuation) new BannersLayoutEffect(this.onBannerClick, this.banner, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Starting the coroutine directly means create followed by invokeSuspend, with Unit as the
        // first result.
        return ((BannersLayoutEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure, it is rethrown here before the callback
        // runs.
        ResultKt.throwOnFailure(result);
        this.onBannerClick.invoke(this.banner);
        return Unit.INSTANCE;
    }
}
