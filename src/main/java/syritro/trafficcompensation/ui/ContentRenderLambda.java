/*
 * Wraps a call to TrafficCompensationSuccessScreen.showSuccess as a function of Composer and
 * flags. It passes the captured translator and two callbacks, flags made from the constant 1, and
 * the captured changed value as the last argument.
 */
package syritro.trafficcompensation.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import localization.Translator;

public final class ContentRenderLambda implements Function2 {
    public final Translator context;
    public final Function0 content;
    public final Function0 trailing;
    public final int changed;

    /**
     * The fourth int argument is dropped; only the fifth is kept, as changed.
     */
    public ContentRenderLambda(Translator translator, Function0 function0, Function0 function02, int i, int i2) {
        this.context = translator;
        this.content = function0;
        this.trailing = function02;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.trailing;
        int i = this.changed;
        TrafficCompensationSuccessScreen.showSuccess(this.context, this.content, function0, composer, u, i);
        return Unit.INSTANCE;
    }
}
