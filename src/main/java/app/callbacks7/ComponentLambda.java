/*
 * Wraps one of six composable calls behind a single two-argument function. The constructor stores
 * a kind code and two untyped arguments, and invoke casts them to whatever the selected composable
 * takes, then calls it with the composer and a freshly built changed value. Kinds 0 to 4 each pick
 * one call, and any other kind falls through to the services-benefits row. A wrong argument type
 * for the chosen kind surfaces as a ClassCastException when invoke runs, not when the lambda is
 * built.
 */
package app.callbacks7;

import androidx.compose.ui.Modifier;

import app.showcase.ui2.ShowcaseContentKt;
import app.compose.lambdas.BottomSheetSlot;
import kotlin.jvm.functions.Function2;

import showcase.DefaultShowcaseComponent;

import dalnovia.ui.QuareTecMainComponent.State2.Localization;
import dalnovia.ui.QuareTecScreenKt;

import feature.newsfeed.DefaultNewsFeedComponent;

import app.priceplan.usages.B2BExtraInternetPackageBottomSheetContentKt;

import extrapackage.ExtraPackageView.ExtraInternetPackageInfo;

import counteroffer.composable.ServicesBenefitsRowKt;

import tariff.component.ImageStack;

import compose.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

// kind selects which composable invoke() calls
public final class ComponentLambda implements Function2 {
    public final int kind;
    /**
     * Cast in invoke to a String, showcase component, localization, news feed component, package
     * info or image stack, according to kind. For kind 3 it is the receiver of renderContent
     * rather than an argument.
     */
    public final Object content;
    /**
     * Despite its name, kind 1 casts this to a BottomSheetSlot, and kind 0 casts it to
     * Modifier.Companion rather than Modifier.
     */
    public final Object modifier;

    public ComponentLambda(final Object content, final int i, final Object modifier, final int k) {
        this.kind = k;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        switch (kind) {
            case 0: {
                // Every branch builds its changed value from a fixed constant through
                // updateChangedFlags, never from changedParam. Kinds 1 and the default pass 49,
                // kind 3 passes 7, and the rest pass 1.
                final int $changed = ComposeUtils.updateChangedFlags(1);
                WarningComponent.warningMessage((String) content,
                        (Modifier.Companion) modifier, composer, $changed);
                break;
            }
            case 1: {
                final int $changed2 = ComposeUtils.updateChangedFlags(49);
                ShowcaseContentKt.showcaseSnackbarObserver((DefaultShowcaseComponent) content,
                        (BottomSheetSlot) modifier, composer, $changed2);
                break;
            }
            case 2: {
                final int $changed3 = ComposeUtils.updateChangedFlags(1);
                QuareTecScreenKt.mainContent(
                        (Localization) content, (Modifier) modifier, composer, $changed3);
                break;
            }
            case 3: {
                final int $changed4 = ComposeUtils.updateChangedFlags(7);
                ((DefaultNewsFeedComponent) content).renderContent((Modifier) modifier, composer, $changed4);
                break;
            }
            case 4: {
                final int $changed5 = ComposeUtils.updateChangedFlags(1);
                B2BExtraInternetPackageBottomSheetContentKt.selectablePackageContent((ExtraInternetPackageInfo) content,
                        (Modifier) modifier, composer, $changed5);
                break;
            }
            // Reached for every kind outside 0–4, negative values included, so a mistyped kind
            // silently renders the services-benefits row.
            default: {
                final int $changed6 = ComposeUtils.updateChangedFlags(49);
                ServicesBenefitsRowKt.ServicesBenefitsRow(
                        (ImageStack) content, (Modifier) modifier, composer, $changed6);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
