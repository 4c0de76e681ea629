/*
 * Restart lambda that replays either the profile screen or a status screen with the arguments
 * captured at construction. The constructor taking a state, a flow and three callbacks sets kind
 * to 0, and the one taking a status item and two strings sets it to 1. invoke recomputes the
 * changed flags from the captured value and calls the matching composable, casting the generic
 * fields back to their constructor types.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import simply.card.JalleVioContract.State2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.talvotra.backup.StatusModel;
import app.statusui.StatusScreen;

public final class ProfileFieldContent implements Function2 {


    public final int kind;
    public final Object state;
    public final Object source;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onConfirm;
    public final Object label;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * For the profile screen, the first callback goes into onCancel, the second into onConfirm and
     * the third into label. invoke passes them back in that same order.
     */
    public ProfileFieldContent(State2 state2, Flow flow, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Modifier modifier2, int i) {
        this.kind = 0;
        this.state = state2;
        this.source = flow;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.label = function03;
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    /**
     * For the status screen, source holds the first string and label the second. Both are passed
     * back as strings in that order.
     */
    public ProfileFieldContent(StatusModel.Item state, String str, String str2, Function0<Unit> function0, Function0<Unit> function02, Modifier.Companion modifier, int i) {
        this.kind = 1;
        this.state = state;
        this.source =  str;
        this.label =  str2;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Kind 0 calls ProfileScreen. Any other kind calls StatusContent with the status item, the
        // two strings and both callbacks.
        if (i != 1) {
            if (i == 0) {
                ProfileScreenKt.ProfileScreen((State2) this.state, (Flow) this.source, this.onCancel, this.onConfirm, (Function0) this.label, this.modifier, composer, t);
                return Unit.INSTANCE;
            } else {
                StatusScreen.StatusContent((StatusModel.Item) this.state, (String) this.source, (String) this.label, this.onCancel, this.onConfirm, (Modifier.Companion) this.modifier, composer, t);
                return Unit.INSTANCE;
            }
        } else {
            StatusScreen.StatusContent((StatusModel.Item) this.state, (String) this.source, (String) this.label, this.onCancel, this.onConfirm, (Modifier.Companion) this.modifier, composer, t);
            return Unit.INSTANCE;
        }
    }
}
