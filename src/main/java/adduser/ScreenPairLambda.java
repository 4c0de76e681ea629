/*
 * Repeats one of seven composable calls with two captured values, chosen by index. The calls are
 * AddUserScreen, simpleStack, OrderDetailsItem and TvChannelsList, plus renderContent on three
 * component types. Each branch casts first and second to the callee's parameter types and passes
 * the composer and flags from RecomposeScopeImplKt.updateChangedFlags.
 */
package adduser;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.ui2.DropdownMenuKt;

import app.fmc.constructor2.HomeTvComponentKt;

import app.seb.invite.InviteContactComponent;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import syritro.orders.details.SyriTroOrderMainDetailsKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import valvono.di.DefaultB2BServiceDescriptionComponent;

import my.beeline.hub.feature.brarilia.ui.content.root.DefaultBrariLiaRootComponent;

import my.beeline.hub.feature.elmetix.ObbeFenComponent;

public final class ScreenPairLambda implements Function2 {
    /**
     * Values 0 to 5 pick specific callees; any other value calls
     * DefaultB2BServiceDescriptionComponent.renderContent.
     */
    public final int index;
    /**
     * Its type depends on index, like second; a mismatch throws ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;

    public ScreenPairLambda(Object first, int arity, Object second ,int index) {


        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        int changed;
        // The value argument is never read; each branch derives its flags from a constant instead.
        switch (index) {
            case 0:
                // The constants are 1 for branches 0, 2 and 3, 49 for simpleStack, and 7 for the
                // three renderContent branches.
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AddUserScreenKt.AddUserScreen((InviteContactComponent) this.first, (Modifier.Companion) this.second, (Composer) composer, changed);
                return Unit.INSTANCE;
            case 1:
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                ComposableLambda content = (ComposableLambda) this.second;
                DropdownMenuKt.simpleStack((Modifier) this.first, content, (Composer) composer, changed);
                return Unit.INSTANCE;
            case 2:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                String str = (String) this.first;
                String str2 = (String) this.second;
                SyriTroOrderMainDetailsKt.OrderDetailsItem(str, str2, (Composer) composer, changed);
                return Unit.INSTANCE;
            case 3:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                String str3 = (String) this.first;
                Function0 anyLambda = (Function0) this.second;
                HomeTvComponentKt.TvChannelsList(str3, anyLambda, (Composer) composer, changed);
                return Unit.INSTANCE;
            case 4:
                changed = RecomposeScopeImplKt.updateChangedFlags(7);
                // In the renderContent branches first is the receiver and second the modifier. In
                // simpleStack the order is reversed: first is the modifier.
                Modifier modifier = (Modifier) this.second;
                ((ObbeFenComponent) this.first).renderContent(modifier, (Composer) composer, changed);
                return Unit.INSTANCE;
            case 5:
                changed = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultBrariLiaRootComponent) this.first).renderContent((Modifier) this.second, (Composer) composer, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultB2BServiceDescriptionComponent) this.first).renderContent((Modifier) this.second, (Composer) composer, changed);
                return Unit.INSTANCE;
        }
    }
}
