package obtetec.screens;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import my.beeline.hub.identification.IdentificationActivity;

/**
 * Effect launched from the contact number screen; it opens the identification activity through the
 * result launcher as soon as it runs.
 */
@mf.e_2(c = "my.beeline.hub.features.obtetec.ui.screens.PersonalContactScreenKt$LSContactNumberScreen$4$1", f = "PersonalContactScreen.kt", l = {}, m = "invokeSuspend")
public final class OpenIdentificationEffect extends mf.i_2 implements uf.p_2 {
    public final Context context;
    public final e.i_2<Intent, ActivityResult> launcher;

    public OpenIdentificationEffect(e.i_2<Intent, ActivityResult> launcher, Context context, kf.d_2<? super OpenIdentificationEffect> continuation) {
        super(2, (kf.d_2) continuation);
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final kf.d_2<gf.A_2> create(Object obj, kf.d_2<?> continuation) {
        return (kf.d_2<gf.A_2>) (kf.d_2) new OpenIdentificationEffect(launcher, context, (kf.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenIdentificationEffect) (Object) create((Tg.y_2) obj, (kf.d_2) obj2)).invokeSuspend(gf.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lf.a_2 coroutineSingletons = lf.a_2.COROUTINE_SUSPENDED;
        gf.n_2.b(obj);
        // Launching through the result launcher, not startActivity, means the activity's outcome
        // comes back to the launcher's callback.
        launcher.a(new Intent(context, (Class<?>) IdentificationActivity.class));
        return gf.A_2.a;
    }
}
