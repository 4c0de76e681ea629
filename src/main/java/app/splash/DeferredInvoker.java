/*
 * Wraps one of five composable calls as a lambda that the Compose runtime invokes with a Composer.
 * Each call renders the stored target with the stored modifier. Kinds 0, 1 and 3 call the target
 * component's own renderContent. Kind 2 passes the component to the root content function, and any
 * other kind draws a shop contract block for an offer. invoke casts target according to kind and
 * returns Unit in every case.
 */
package app.splash;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import mnp.message.MessageComponentImpl;

import obbefen.ui.ObbeFenRootContentKt;

import my.beeline.hub.feature.elmetix.ObbeFenComponent;

import my.beeline.hub.feature.splash.impl.DefaultSplashComponent;

import tariff.component.ShopContractBlockKt;

import app.shop.model.ShopOfferModel;

import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda; {@code kind} selects which content is rendered
 * for the captured {@code target} with the given modifier.
 */
public final class DeferredInvoker implements Function2 {

    public final int kind;
    public final Object target;
    public final Modifier modifier;

    /**
     * The fourth argument selects the branch, and the third is not kept.
     */
    public DeferredInvoker(Object target, Modifier modifier, int arity, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object defaultOld, final Object $changed) {
        Composer composer = (Composer) defaultOld;
        // Kinds above 3 all fall to the shop contract branch, so a target of any other type fails
        // there with a cast error.
        switch (this.kind) {
            case 0:
                {
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(7);
                    ((SebNoMoneyComponent) this.target).renderContent(this.modifier, composer, $dirty);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(7);
                    ((MessageComponentImpl) this.target).renderContent(this.modifier, composer, $dirty);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Unlike kinds 0, 1 and 3, this branch calls a top-level composable function
                    // and passes the component in as its first parameter.
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                    ObbeFenRootContentKt.ObbeFenRootContent((ObbeFenComponent) this.target, this.modifier, composer, $dirty);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(7);
                    ((DefaultSplashComponent) this.target).renderContent(this.modifier, composer, $dirty);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(391);
                    ShopContractBlockKt.ShopContractBlock((ShopOfferModel) this.target, this.modifier, composer, $dirty);
                    return Unit.INSTANCE;
                }
        }
    }
}
