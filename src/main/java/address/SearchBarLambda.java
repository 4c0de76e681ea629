package address;

import B1.M_2;
import app.designsystem.text.TextKt;
import theme.AppTheme;
import app.theme.ThemeLocals;
import theme2.AppColors;
import app.theme.colors.LabelColors;
import kotlin.Unit;

/**
 * Text slot lambda; kind 0 renders search bar hint text, other kinds a header label.
 */
public final class SearchBarLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;

    public SearchBarLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                androidx.compose.runtime.h_2 textComposer = (androidx.compose.runtime.h_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Skipped only when the low bits equal 2 and the composer allows skipping.
                if ((intValue & 3) != 2 || !textComposer.k()) {
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.l("my.beeline.hub.feature.torlanix.screen.address.component.SearchBar.<anonymous> (AddressBottomSheetComponent.kt:130)", 1094759081, intValue, -1);
                    }
                    // The style copies the body typography with the secondary label color;
                    // 16777214 keeps every other style field at its default.
                    TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, M_2.a(AppTheme.typography(textComposer, 0).body, AppTheme.colors(textComposer, 0).label.secondary, 0L, null, null, 0L, 0L, null, null, 16777214), textComposer, 0, 0, 65534);
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.k();
                    }
                } else {
                    textComposer.F();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.h_2 composer = (androidx.compose.runtime.h_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer.k()) {
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.l("my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionBottomSheetHeader.<anonymous>.<anonymous> (AddressSelectionBottomSheet.kt:229)", 838669205, intValue2, -1);
                    }
                    // Theme colors read inline from the composition local.
                    composer.N(-570432651);
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)", -570432651, 0, -1);
                    }
                    // Looks up the current colors from the LocalColors composition local.
                    AppColors colors = (AppColors) composer.m(ThemeLocals.LocalColors);
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.k();
                    }
                    composer.H();
                    LabelColors labelColors = colors.label;
                    // Only the color is set here; 131066 leaves the remaining parameters at their
                    // defaults.
                    TextKt.Text(this.text, null, labelColors.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    if (androidx.compose.runtime.n_2.h()) {
                        androidx.compose.runtime.n_2.k();
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
