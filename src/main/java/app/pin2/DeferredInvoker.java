/*
 * Wraps one of five composable calls as a lambda that the Compose runtime invokes with a Composer.
 * Kinds 0 and 2 ask a PIN component to render itself, using argument as the modifier. Kind 1 draws
 * a password rule with a string, and kind 3 draws the details screen from a state and a modal
 * sheet state. Any other kind draws a shop contract block for an offer with a modifier. invoke
 * casts target and argument back to the types its branch needs and returns Unit in every case.
 */
package app.pin2;

import weldetec.changepassword.WeldeTecChangePasswordScreenKt;
import weldetec.changepassword.WeldeTecPasswordValidation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsContract;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsScreenKt;

import app.pin.check.DefaultCheckPinComponent;

import app.popup.ModalSheetState;

import tariff.component.ShopContractBlockKt;

import app.shop.model.ShopOfferModel;

import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda; {@code kind} selects which content is rendered
 * with the captured {@code target} and {@code argument}.
 */
public final class DeferredInvoker implements Function2 {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The last constructor argument becomes kind, while target and argument keep the first and
     * third arguments.
     */
    public DeferredInvoker(Object target, int kind, Object argument, int kind2) {
        this.kind = kind2;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object defaultOld, final Object $changed) {
        Composer composer = (Composer) defaultOld;
        // Every kind above 3 reaches the shop contract branch, so an unknown kind renders that
        // block instead of failing.
        switch (this.kind) {
            case 0:
                {
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(7);
                    ((OldPinComponent) this.target).renderContent((Modifier) this.argument, composer, $dirty);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                    WeldeTecChangePasswordScreenKt.PasswordRule((WeldeTecPasswordValidation.Rule) this.target, (String) this.argument, composer, $dirty);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(7);
                    ((DefaultCheckPinComponent) this.target).renderContent((Modifier) this.argument, composer, $dirty);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(65);
                    ModalSheetState sheetState = (ModalSheetState) this.argument;
                    TelbeRaDetailsScreenKt.TelbeRaDetailsScreen((TelbeRaDetailsContract.State) this.target, sheetState, composer, $dirty);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(391);
                    ShopContractBlockKt.ShopContractBlock((ShopOfferModel) this.target, (Modifier) this.argument, composer, $dirty);
                    return Unit.INSTANCE;
                }
        }
    }
}
