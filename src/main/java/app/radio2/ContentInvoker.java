package app.radio2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final /* synthetic */ int $$changed;

    public ContentInvoker(int i) {
        this.$$changed = i;
    }

    @Override // Function2
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into the changed mask marks the parameters as forced when this call restarts,
        // before RecomposeScopeImplKt.updateChangedFlags adjusts the mask.
        RadioListWidgetRendererKt.RadioListWidget(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
