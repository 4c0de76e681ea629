/*
 * Restart lambda that calls one of two composables again with the arguments captured when its
 * scope was registered. Kind 0 calls ForceUpdateContent and any other kind calls ContactsScreen,
 * each with content cast to that screen's contract type.
 */
package forceupdate;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.contract.NumberCatalogContract;

import kotlin.jvm.functions.Function2;

import app.ui.contract.SlotContentRenderer;

import app.ui.screen.ContactsScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DelegateLambda implements Function2 {
    public final SlotContentRenderer content;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public DelegateLambda(SlotContentRenderer renderer, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.content = renderer;
        this.modifier = modifier;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kindValue = this.kind;
         Composer composer = (Composer) composerObject;
        ((Integer)changedObject).getClass();
        // The flags passed to invoke only need to be a non-null Integer, and the captured changed
        // value is reused instead.
        switch (kindValue){
            case 0:

                // The lowest bit is set before updateChangedFlags, the same way Compose restart
                // lambdas re-enter a composable, so the same content and modifier are passed
                // again.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ForceUpdateContentKt.ForceUpdateContent((ForceUpdateContract) content, modifier, composer, changed);
                return Unit.INSTANCE;
            default:
              int  changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContactsScreenKt.ContactsScreen((NumberCatalogContract) content, modifier, composer, changed2);
                return Unit.INSTANCE;
        }

    }
}
