/*
 * Restart callback used by three composables. It stores a target and a modifier, and when Compose
 * invokes it with a composer, the id chooses which call is made again. Unlike the nomoney screen
 * callback, it uses fixed changed flags rather than ones saved from the first call.
 */
package messenger.root2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.telcosdui.data.dto.DescriptionSectionDto;
import torlanix.result.ResultPresenter;
import torlanix.result.ResultScreenKt;
import app.wellatec.ui.DescriptionSectionKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda shared by several composables; {@code id} selects which one is re-invoked.
 */
public final class ScreenContentLambda implements Function2 {

    public final int id;

    public final Modifier modifier;
    public final Object target;

    public ScreenContentLambda(final Object target, final Modifier modifier, final int flags, final int id) {
        this.id = id;
        this.target   = target;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchId = this.id;
        Composer composer = (Composer) composerArg;
        int updatedFlags;
        switch (switchId) {
            case 0:
                // 7 sets the force bit and both bits of the first parameter slot. This branch
                // calls renderContent on the component itself rather than a static function.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultMessengerComponent) this.target).renderContent(modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                // 49 sets the force bit and both bits of the second slot, where the modifier goes.
                // The trailing 0 means no argument takes its default.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                DescriptionSectionKt.DescriptionSection((DescriptionSectionDto) this.target, modifier, composer, updatedFlags, 0);
                return Unit.INSTANCE;
            default:
                // The same flags as the description branch, and any id other than 0 or 1 ends up
                // here.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                ResultScreenKt.ResultScreen((ResultPresenter) this.target, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
