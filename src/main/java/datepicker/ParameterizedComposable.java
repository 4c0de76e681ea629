/*
 * Replays one of three composables from four stored Object fields when invoked with a Composer.
 * kind selects the composable, and each branch casts the fields to that composable's parameter
 * types, so the fields named modifier and locale hold different things depending on kind. Kind 0
 * draws the date range picker title, kind 1 a dashboard's top actions, and any other kind an
 * address component.
 */
package datepicker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import dashboard.content.TelcoDashboardContent;

import painting.ImagePainter;

import delivery.components.AddressComponents;

import delivery.DeliveryAddress;

import java.util.Locale;

public final class ParameterizedComposable implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object modifier;
    public final Object locale;

    /**
     * The int i argument is not stored; the four objects are kept in the order given.
     */
    public ParameterizedComposable(Object obj, Object obj2, Object obj3, Object obj4, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.modifier = obj3;
        this.locale = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(3121);
                ((InitiumDatePickerDefaults) this.first).DateRangePickerTitle((DatePickerMode) this.second, (Modifier) this.modifier, (Locale) this.locale, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 1 reads locale as the painter and modifier as the Modifier, which matches
                // how the five-argument constructor stores them.
                TelcoDashboardContent.TopActions((Function0) this.first, (String) this.second, (ImagePainter) this.locale, (Modifier) this.modifier, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The default branch reads modifier as a Function2 and locale as
                // Modifier.Companion.
                AddressComponents.AddressComponent((DeliveryAddress.State) this.first, (Function1) this.second, (Function2) this.modifier, (Modifier.Companion) this.locale, composer3, flags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 1 and ignores its int argument.
     */
    public ParameterizedComposable(Function0 function0, String str, ImagePainter painter, Modifier modifier2, int i) {
        this.kind = 1;
        this.first = function0;
        this.second = str;
        this.locale = painter;
        this.modifier = modifier2;
    }
}
