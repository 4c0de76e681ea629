package obtetec.screens;

import java.util.Map;

import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;
import my.beeline.hub.sdd.ServerDrivenDesignDto;

/**
 * Effect that logs which data keys the registration result screen carries when it is shown.
 */
@mf.e_2(c = "my.beeline.hub.features.obtetec.ui.screens.RegistrationResultScreenKt$RegistrationResultScreen$2$1$1$1", f = "RegistrationResultScreen.kt", l = {}, m = "invokeSuspend")
public final class RegistrationResultEffect extends mf.i_2 implements uf.p_2 {
    public final ObteTecState state;

    public RegistrationResultEffect(ObteTecState state, kf.d_2<? super RegistrationResultEffect> continuation) {
        super(2, (kf.d_2) continuation);
        this.state = state;
    }

    @Override
    public final kf.d_2<gf.A_2> create(Object obj, kf.d_2<?> continuation) {
        return (kf.d_2<gf.A_2>) (kf.d_2) new RegistrationResultEffect(state, (kf.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegistrationResultEffect) (Object) create((Tg.y_2) obj, (kf.d_2) obj2)).invokeSuspend(gf.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        VJ.a_2.a_3 logger;
        lf.a_2 coroutineSingletons = lf.a_2.COROUTINE_SUSPENDED;
        gf.n_2.b(obj);
        logger = VJ.a_2.a;
        ServerDrivenDesignDto serverDrivenDesignDto = state.registrationResultScreen;
        Map<String, String> sourceData;
        // Значения sourceData могут содержать токены, поэтому в лог попадают только ключи
        logger.b("AufToken: " + ((serverDrivenDesignDto == null || (sourceData = serverDrivenDesignDto.getSourceData()) == null) ? null : sourceData.keySet()));
        return gf.A_2.a;
    }
}
