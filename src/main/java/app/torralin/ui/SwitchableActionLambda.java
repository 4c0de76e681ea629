/*
 * Replays either ErrorView or SheetContent with one captured string, chosen by the mode given to
 * the constructor. Unlike the other dual-mode lambdas, the mode comes straight from a constructor
 * argument, so any value other than 0 selects SheetContent. Both branches ignore the incoming
 * integer apart from checking its type.
 */
package app.torralin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import my.beeline.hub.ui.weldetec.telbera.component.BottomSheetComponentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableActionLambda implements Function2 {
    // 0 renders the error view, any other value the sheet content
    public final int mode;
    public final String text;

    public SwitchableActionLambda(String text1, int changedFlags, int mode1) {
        // The mode is stored unchecked, so values such as 1, 2 or -1 all reach the default branch.
        this.mode = mode1;
        this.text = text1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches derive their flags from the constant 1, which forces the call to
                // run rather than skip.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                WeldeTecOrderDetailsContentKt.ErrorView(this.text, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer sheetComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int sheetChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                BottomSheetComponentKt.SheetContent(this.text, sheetComposer, sheetChanged);
                return Unit.INSTANCE;
        }
    }
}
