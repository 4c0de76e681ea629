/*
 * Restart callback shared by two composables. Kind 0 re-invokes SubscriptionScreen and kind 1
 * re-invokes SheetScreen, each with the exact arguments captured from the first call. Both
 * constructors fill the same fields with different meanings, so a field must only be cast in the
 * branch that matches the constructor that set it.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.popup.ModalSheetState;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import purchase.OrderViewModel;
import sheet.SheetScreenKt;
import sheetdata.SheetData;
import sheetstyle.SheetStyle;

public final class ScreenSlot implements Function2 {

    // Selects which restart call invoke() performs
    public final int $kind;
    /**
     * For kind 0 this holds the OrderViewModel, and for kind 1 the SheetData. $onChange, $onBack
     * and $onNext are reused the same way for each kind's own argument types.
     */
    public final Object $model;
    public final Object $onChange;
    public final Object $onBack;
    public final Object $onNext;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * Kind 0 stores SubscriptionScreen's arguments. onValueChange and onChange go into separate
     * fields and are passed back in the same order in invoke.
     */
    public ScreenSlot(OrderViewModel orderViewModel, Function1 onValueChange, Function1 onChange, Function0 onBack, Function0 onNext, Modifier modifier, int changed, int defaults) {
        this.$kind = 0;
        this.$model = orderViewModel;
        this.$onValueChange = onValueChange;
        this.$onChange = onChange;
        this.$onBack = onBack;
        this.$onNext = onNext;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Kind 1 puts the SheetStyle in $onChange and the two ModalSheetState values in $onBack and
     * $onNext, which matches the casts in the default branch.
     */
    public ScreenSlot(SheetData sheetData, SheetStyle sheetStyle, ModalSheetState firstSheet, ModalSheetState secondSheet, Function1 onValueChange, Modifier modifier, int changed, int defaults) {
        this.$kind = 1;
        this.$model = sheetData;
        this.$onChange = sheetStyle;
        this.$onBack = firstSheet;
        this.$onNext = secondSheet;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only 0 is tested explicitly; any other $kind falls into the SheetScreen branch, and the
        // constructors only ever set 0 or 1.
        switch (this.$kind) {
            case 0: {
                final Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                SubscriptionScreenKt.SubscriptionScreen((OrderViewModel) this.$model, this.$onValueChange, (Function1) this.$onChange, (Function0) this.$onBack, (Function0) this.$onNext, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                SheetScreenKt.SheetScreen((SheetData) this.$model, (SheetStyle) this.$onChange, (ModalSheetState) this.$onBack, (ModalSheetState) this.$onNext, this.$onValueChange, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
        }
    }

}
