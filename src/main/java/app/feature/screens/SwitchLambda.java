/*
 * Restart lambda that runs one of eight composables, chosen by an integer type, with a Composer
 * supplied at call time. target and argument are stored as Object and cast in the chosen branch to
 * the types that composable expects, so a target of the wrong type fails with ClassCastException
 * at invocation. Each branch passes a fixed changed mask through updateChangedFlags and returns
 * Unit.
 */
package app.feature.screens;

import agnostic.AgnosticContentKt;
import resolver.SpecialOfferFeature;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import my.beeline.hub.feature.pin.feature.change.root.DefaultChangePinRootComponent;

import tariff.component.ImageStack;
import tariff.component.SebImageStackComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import newchat.NewChatScreenKt;

import newchat.NewChatViewModel;

import my.beeline.hub.ui.weldetec.telbera.component.BottomSheetComponentKt;

import app.fmc.constructor.AvailableFmcPricePlan;

import app.compose3.AlertComposables;

import app.partners.otp.OtpPresenter;
import app.partners.otp.PartnersOtpContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SwitchLambda implements Function2 {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The changed parameter is accepted but not kept; each branch uses its own constant mask
     * instead.
     */
    public SwitchLambda(Object target, int changed, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int n;
        // Type 0 leaves the switch and reaches the QrRecoveryComponentImpl call at the end, types
        // 1 to 6 each have a case, and any other value takes the default branch.
        switch (this.type) {
            // For a type outside 0 to 6, target must be a SpecialOfferFeature and argument a
            // Modifier, and both are rendered by OfferFeatureRow with mask 49.
            default: {
                composer = (Composer)p0;
                p0 = (Modifier)this.argument;
                // The second argument is unboxed, but its value does not feed the call in any
                // branch.
                p1 = ((Number)p1).intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(49);
                AgnosticContentKt.OfferFeatureRow((SpecialOfferFeature)this.target, (Modifier)p0, composer, n);
                return Unit.INSTANCE;
            }
            // Type 6 needs an OtpPresenter target and exactly Modifier.Companion as argument, not
            // any Modifier.
            case 6: {
                composer = (Composer)p0;
                p0 = (Modifier.Companion)this.argument;
                p1 = ((Number)p1).intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                PartnersOtpContentKt.PartnersOtpContent((OtpPresenter)this.target, (Modifier.Companion)p0, composer, n);
                return Unit.INSTANCE;
            }
            // Type 5 renders a plain String target as alert text.
            case 5: {
                composer = (Composer)p0;
                p0 = (Modifier.Companion)this.argument;
                p1 = ((Number)p1).intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                AlertComposables.InitiumTextAlertText((String)this.target, (Modifier.Companion)p0, composer, n);
                return Unit.INSTANCE;
            }
            case 4: {
                composer = (Composer)p0;
                p0 = (Modifier)this.argument;
                p1 = ((Number)p1).intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                SebImageStackComponent.SebImageStackContent((ImageStack)this.target, (Modifier)p0, composer, n);
                return Unit.INSTANCE;
            }
            // In type 3 the argument is a Function0 callback rather than a Modifier, and it goes
            // to pricePlanSheet together with an AvailableFmcPricePlan.
            case 3: {
                composer = (Composer)p0;
                p0 = (Function0)this.argument;
                p1 = ((Number)p1).intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                BottomSheetComponentKt.pricePlanSheet((AvailableFmcPricePlan)this.target, (Function0)p0, composer, n);
                return Unit.INSTANCE;
            }
            // Types 2 and 0 call renderContent on a component object and use mask 7, not 1 or 49.
            case 2: {
                composer = (Composer)p0;
                p0 = (Modifier)this.argument;
                p1 = ((Number)p1).intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultChangePinRootComponent)this.target).renderContent((Modifier)p0, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer)p0;
                p0 = (Modifier)this.argument;
                p1 = ((Number)p1).intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(49);
                NewChatScreenKt.NewChatScreen((NewChatViewModel)this.target, (Modifier)p0, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // On the type 0 path, target must be a QrRecoveryComponentImpl and argument a Modifier.
        composer = (Composer)p0;
        p0 = (Modifier)this.argument;
        p1 = ((Number)p1).intValue();
        n = RecomposeScopeImplKt.updateChangedFlags(7);
        ((QrRecoveryComponentImpl)this.target).renderContent((Modifier)p0, composer, n);
        return Unit.INSTANCE;
    }
}
