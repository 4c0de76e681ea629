/*
 * Acts as a composable content lambda that draws either a story placeholder shimmer or a bottom
 * sheet handle, using the stored modifier, with variant choosing between them.
 */
package app.stories2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import my.beeline.hub.designsystem.component.bottomsheet.BottomSheetHandleKt;
import my.beeline.hub.ui.showcase.feature.stories.ui.StoryItemKt;

import kotlin.Unit;

/** @noinspection ALL*/
public final class ScreenContentWrapper implements Function2 {


    public final int variant;
    public final Modifier modifier;

    public ScreenContentWrapper(Modifier modifier, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        int i = variant;
        // obj is the Composer and obj2 the changed flags; calling getClass on obj2 throws
        // NullPointerException when it is null, before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 draws the shimmer and every other value draws the handle; both calls pass the
        // same updated changed flags and a default mask of 0.
        switch (i) {
            case 0:
                StoryItemKt.StoryItemShimmer(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            default:
                Modifier modifier2 = modifier;
                BottomSheetHandleKt.InitiumBottomSheetHandle(modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
