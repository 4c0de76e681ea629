/*
 * Draws one of two composable bodies, chosen by index. Index 0 draws an icon button; its click
 * runs a BackClickReference built from the InviteContactComponent in data, and its content is the
 * shared arrow icon in ComposableSingletons.addUserContent. Any other index draws data, cast to
 * String, as text. AddUserScreenLambda builds index 0 and passes it as the third argument of
 * InitiumTopAppBar.
 */
package adduser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.buttons.InitiumIconButtonKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.seb.invite.InviteContactComponent;

import app.designsystem.text.TextKt;

import kotlin.Unit;

public final class AddUserContentLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 draws the icon button, and any other value draws the text.
     */
    public final int index;
    /**
     * Must be an InviteContactComponent for index 0 and a String otherwise, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object data;

    public AddUserContentLambda(int index, Object data) {
        this.index = index;
        this.data = data;


    }

    @Override
    public final Object invoke(Object composer, Object value) {
        if (this.index == 0) {


            Composer composer2 = (Composer) composer;
            int intValue = ((Number) value).intValue();
            Object obj = Composer.Companion.getEmpty();
            // Skips when the low two bits of the flags equal 2 and the composer is skipping. For
            // value 6, 6 & 3 = 2, so a skipping composer keeps its earlier output. For value 1, 1
            // & 3 = 1, so the body runs.
            if ((intValue & 3) == 2 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1549889331, intValue, -1, "my.beeline.hub.feature.seb.screen.adduser.AddUserScreen.<anonymous>.<anonymous> (AddUserScreen.kt:48)");
                }
                composer2.startReplaceGroup(5004770);
                InviteContactComponent component = (InviteContactComponent) this.data;
                boolean changed = composer2.changedInstance(component);
                Object remembered = composer2.rememberedValue();
                // The click action is rebuilt only when the component instance changed or the slot
                // still holds the empty marker. Otherwise the same BackClickReference is reused
                // across recompositions.
                if (changed || remembered == obj) {
                    remembered = new BackClickReference(component);
                    composer2.updateRememberedValue(remembered);
                }
                composer2.endReplaceGroup();
                Function0 action = (Function0) remembered;
                InitiumIconButtonKt.InitiumIconButton(action, null, false, null, (Function2) ComposableSingletons.addUserContent, composer2, 24576, 14);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
        // Any index other than 0 reaches here, with the same skip check and tracing bracket as the
        // first branch.
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) value).intValue();
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1477806634, intValue, -1, "my.beeline.hub.ui.weldetec.solsarix.component.MsisdnField.<anonymous>.<anonymous> (SolsaRixDetailsComponent.kt:250)");
            }
            TextKt.Text((String) this.data, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
