/*
 * A coroutine body that writes one debug log line through Timber about the registration result
 * screen of an ObteTecState captured at construction. create makes a new instance with the same
 * state, and invoke runs it at once with Unit. The body never suspends and changes no state.
 */
package obtetec.screens;

import java.util.Map;

import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;
import my.beeline.hub.sdd.ServerDrivenDesignDto;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.features.obtetec.ui.screens.RegistrationResultScreenKt$RegistrationResultScreen$2$1$1$1", f = "RegistrationResultScreen.kt", l = {}, m = "invokeSuspend")
public final class RegistrationResultEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ObteTecState state;

    public RegistrationResultEffect(ObteTecState state, kotlin.coroutines.Continuation<? super RegistrationResultEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RegistrationResultEffect(state, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegistrationResultEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        timber.log.Timber.Forest logger;
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        logger = timber.log.Timber.Forest;
        // The state is the object passed in, not a live holder, so this run sees only that value.
        ServerDrivenDesignDto serverDrivenDesignDto = state.getRegistrationResultScreen();
        Map<String, String> sourceData;
        // Значения sourceData могут содержать токены, поэтому в лог попадают только ключи
        logger.d("AufToken: " + ((serverDrivenDesignDto == null || (sourceData = serverDrivenDesignDto.getSourceData()) == null) ? null : sourceData.keySet()));
        return kotlin.Unit.INSTANCE;
    }
}
