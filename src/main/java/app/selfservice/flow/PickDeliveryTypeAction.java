/*
 * Suspending block that records the chosen delivery method. When run, it rethrows a failed
 * incoming result, inserts a CSAData row holding the method's enum name into the interactor's CSA
 * data dao, and returns Unit without suspending. create copies the captured interactor and method
 * into a fresh instance, and invoke runs that copy at once.
 */
package app.selfservice.flow;

import core.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import selfservice.welrenor.DeliveryMethod;

import kotlin.jvm.functions.Function2;

import intrinsics.CoroutineSingletons;

import my.beeline.selfservice.data.CSAData;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(c = "my.beeline.selfservice.domain.ASimManagerInteractor$pickDeliveryType$2", f = "ASimManagerInteractor.kt", l = {}, m = "invokeSuspend")
public final class PickDeliveryTypeAction extends SuspendLambda implements Function2 {
    public final DeliveryMethod deliveryType;
    public final ASimManagerInteractor interactor;

    public PickDeliveryTypeAction(ASimManagerInteractor aSimManagerInteractor, DeliveryMethod deliveryMethod, Continuation<? super PickDeliveryTypeAction> continuation) {
        // Arity 2 matches Function2, whose arguments are a receiver and the continuation; the
        // receiver is ignored in invoke.
        super(2, (Continuation) continuation);
        this.interactor = aSimManagerInteractor;
        this.deliveryType = deliveryMethod;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PickDeliveryTypeAction(this.interactor, this.deliveryType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PickDeliveryTypeAction) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in from the caller is thrown here, before anything is written.
        ResultKt.throwOnFailure(obj);
        // The id is always 0, and name() stores the constant's declared name, not a display label.
        this.interactor.csaDataDao.insert(new CSAData(0, this.deliveryType.name()));
        return Unit.INSTANCE;
    }
}
