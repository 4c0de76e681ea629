/*
 * Composable callback that draws one of five pieces of content from two captured objects, with
 * kind choosing which. invoke casts first and second to the pair of types the chosen branch
 * expects and calls a static helper, which forwards them to the target composable with fixed
 * changed flags. A mismatch between kind and the stored objects fails with ClassCastException when
 * invoke runs, not at construction.
 */
package syritro.orders.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.syritro.order.OrderUIModel;
import app.payments.placeholder.PlaceholderComponent;
import app.payments.placeholder.SimplyPlaceholderComposables;
import app.velveria.component.SuperPowerIconNameKt;
import app.tariff.SuperPower2;
import app.ui.balancetransfer.BalanceTransferRootContentKt;
import lormeno.ui.LormeNoHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import localization.Translator;
import my.beeline.hub.feature.balancetransfer.screen.root.component.BalanceTransferRootComponent;

public final class SwitchedContentLambda implements Function2 {
    /**
     * 0 draws the main order details, 1 the host content, 2 the placeholder, 3 the super-power
     * icon name, and any other value the balance transfer root.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is object, int, object, kind: first and second come from the first and third
     * arguments, and kind from the fourth.
     */
    public SwitchedContentLambda(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    public static final Unit renderMainDetails(Translator localization2, OrderUIModel orderUIModel, Composer composer, int i) {
        SyriTroOrderMainDetailsKt.OrderMainDetails(localization2, orderUIModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other helpers, this one calls a method on the host object itself and builds its
     * flags from 7.
     */
    public static final Unit renderImeiContent(LormeNoHost host, Modifier modifier, Composer composer, int i) {
        host.renderContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

    public static final Unit renderPlaceholder(PlaceholderComponent component, Modifier.Companion modifierCompanion, Composer composer, int i) {
        SimplyPlaceholderComposables.SimplyPlaceholderContent(component, modifierCompanion, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public static final Unit renderSuperPowerIconName(SuperPower2 superPower2, Modifier.Companion modifierCompanion, Composer composer, int i) {
        SuperPowerIconNameKt.SuperPowerIconName(superPower2, modifierCompanion, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public static final Unit renderBalanceTransfer(BalanceTransferRootComponent balanceTransferRootComponent, Modifier modifier, Composer composer, int i) {
        // This helper passes 49 into updateChangedFlags, where the helpers for kinds 0, 2 and 3
        // pass 1.
        BalanceTransferRootContentKt.BalanceTransferRootContent(balanceTransferRootComponent, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Each branch returns its helper's result, which is always Unit.INSTANCE.
        switch (kind) {
            case 0:
                return renderMainDetails((Translator) this.first, (OrderUIModel) this.second, composer, 1);
            case 1:
                return renderImeiContent((LormeNoHost) this.first, (Modifier) this.second, composer, 1);
            case 2:
                return renderPlaceholder((PlaceholderComponent) this.first, (Modifier.Companion) this.second, composer, 1);
            case 3:
                return renderSuperPowerIconName((SuperPower2) this.first, (Modifier.Companion) this.second, composer, 1);
            default:
                return renderBalanceTransfer((BalanceTransferRootComponent) this.first, (Modifier) this.second, composer, 1);
        }
    }
}
