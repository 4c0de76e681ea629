/*
 * A two-argument function that re-runs one of four composables with stored arguments, chosen by
 * kind. Compose calls it with a Composer and an Integer. The Integer is unboxed and ignored;
 * instead the stored changed flags are OR-ed with 1 and passed through updateChangedFlags. The
 * fields first and second hold that composable's two arguments.
 */
package sollero;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import localization.Translator;
import pin.PinContent;
import shop.ShopLayoutKt;
import showcase2.ShopContent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.screen.wrappers.SyriTroProblemAddress;

public final class ComposeContentWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Parameter order is (first, changed, second, kind), unlike the field order; SolleRoBlock
     * builds one as (component, flags, modifier, 0).
     */
    public ComposeContentWrapper(Object first, int changed, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SolleRoBlockKt.SolleRoBlock((SolleRoBlockComponent) this.first, (Modifier) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) o;
                ((Integer) o2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PinContent.ForgotButton((String) this.first, (Function0) this.second, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) o;
                ((Integer) o2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyriTroProblemAddress.ProblemAddress((Translator) this.first, (String) this.second, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here; ShopLayout always gets Modifier.Companion,
            // since second holds its Function1.
            default:
                Composer composer4 = (Composer) o;
                ((Integer) o2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier.Companion companion = Modifier.Companion;
                ShopLayoutKt.ShopLayout((ShopContent) this.first, (Function1) this.second, companion, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
