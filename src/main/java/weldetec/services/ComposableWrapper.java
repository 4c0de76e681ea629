/*
 * Adapts two composables to the (Composer, Int) shape used for recomposition, chosen by $$id. Id 0
 * calls the services screen again with the stored changed mask plus its lowest bit and the stored
 * default mask, and returns Unit. Any other id forwards the fields, both stored masks unchanged
 * and the incoming changed value to the element-container renderer, and returns its result.
 */
package weldetec.services;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

import my.beeline.hub.design.component.DynamicScreenKt;

import localization.Translator;

public final class ComposableWrapper implements Function2 {
    public final int $$id;
    public final int $$changed;
    /**
     * Default-parameter mask, passed through unchanged in both branches.
     */
    public final int $$default;
    public final Object $state;
    public final Function1 $onAddressChipSelected;
    public final Function $viewModel;
    public final Function $viewModel$inlined;
    public final Object $modifier;

    public ComposableWrapper(Object obj, Function1 function1, Function function, Function function2, Object obj2, int i, int i2, int i3) {
        this.$$id = i3;
        this.$state = obj;
        this.$onAddressChipSelected = function1;
        this.$viewModel = function;
        this.$viewModel$inlined = function2;
        this.$modifier = obj2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$id) {
            case 0:
                ((Integer) obj2).getClass();
                // $state, $viewModel, $viewModel$inlined and $modifier are cast to the screen's
                // list, Function2, Function0 and Translator parameters in that order.
                WeldeTecServicesScreenKt.servicesScreen((ServiceList) this.$state, this.$onAddressChipSelected, (Function2) this.$viewModel, (Function0) this.$viewModel$inlined, (Translator) this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                // Unboxes the second argument, so null throws NullPointerException; unlike the
                // other branch, this value is passed on rather than ignored.
                int changed = (Integer) obj2;
                return DynamicScreenKt.renderElementContainer((List) this.$state, this.$onAddressChipSelected, (Function3) this.$viewModel, (Function3) this.$viewModel$inlined, (Modifier) this.$modifier, this.$$changed, this.$$default, composer, changed);
        }
    }
}
