package obtetec.screens;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import my.beeline.hub.identification.IdentificationActivity;

/**
 * Effect launched from the contact number screen; it opens the identification activity through the
 * result launcher as soon as it runs.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.features.obtetec.ui.screens.PersonalContactScreenKt$LSContactNumberScreen$4$1", f = "PersonalContactScreen.kt", l = {}, m = "invokeSuspend")
public final class OpenIdentificationEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final e.i_2<Intent, ActivityResult> launcher;

    public OpenIdentificationEffect(e.i_2<Intent, ActivityResult> launcher, Context context, kotlin.coroutines.Continuation<? super OpenIdentificationEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenIdentificationEffect(launcher, context, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenIdentificationEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        // Launching through the result launcher, not startActivity, means the activity's outcome
        // comes back to the launcher's callback.
        launcher.a(new Intent(context, (Class<?>) IdentificationActivity.class));
        return kotlin.Unit.INSTANCE;
    }
}
