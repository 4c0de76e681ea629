/*
 * Replays one of seven composable calls with the Composer given to invoke, picked by switchCase.
 * The calls are two renderContent calls on components, HomeTvIncludedSubscriptions,
 * SolsaRixDetailsScreen, WeldeTecComponent, GamesScreen and PlainText. arg0 and arg1 carry the two
 * values each call needs and are cast only inside the branch, so a wrong type fails at invoke
 * time. Every branch passes a fixed flag constant through updateChangedFlags instead of a stored
 * changed word; all of them (7, 385, 7, 1, 49, 1, 7) are odd, so the low forced bit is always set.
 */
package app.solsarix.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fmc.constructor2.HomeTvComponentKt;
import app.games2.ConfigProvider;
import velveria.detail.component.WeldeTecComponentKt;
import app.tariff.WeldeTecBlockModel;

import feature.newsfeed.DefaultNewsFeedWebViewComponent;

import kotlin.Unit;

import java.util.List;

import my.beeline.hub.core.common.UiText;
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsScreenKt;
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState;
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsViewModel;

import tariff.component.PlainTextBlock;

import ui.games.GamesComposeScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSwitch implements Function2 {
    public final int switchCase;
    public final Object arg0;
    public final Object arg1;

    /**
     * switchCase comes from the last constructor argument, and arg0 and arg1 from the first and
     * third.
     */
    public ComposableSwitch(Object obj, int n, Object obj2, int n2) {
        this.switchCase = n2;
        this.arg0 = obj;
        this.arg1 = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (ComposableSwitch.this.switchCase) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((DefaultOrderCreationStatusComponent) ComposableSwitch.this.arg0).renderContent((Modifier) ComposableSwitch.this.arg1, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This callee takes the flags and the composer first, then arg1 as the String and
                // arg0 as the List, the reverse of how the other branches order the two slots.
                HomeTvComponentKt.HomeTvIncludedSubscriptions(RecomposeScopeImplKt.updateChangedFlags(385), composer2, (String) ComposableSwitch.this.arg1, (List) ComposableSwitch.this.arg0);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((DefaultNewsFeedWebViewComponent) ComposableSwitch.this.arg0).renderContent((Modifier) ComposableSwitch.this.arg1, composer3, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, arg1 here is a view model rather than a modifier.
                SolsaRixDetailsScreenKt.SolsaRixDetailsScreen((SolsaRixDetailsState) ComposableSwitch.this.arg0, (SolsaRixDetailsViewModel) ComposableSwitch.this.arg1, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                WeldeTecComponentKt.WeldeTecComponent((WeldeTecBlockModel) ComposableSwitch.this.arg0, (Modifier) ComposableSwitch.this.arg1, composer5, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg1 must be a Modifier.Companion, not just any Modifier, or the cast throws.
                GamesComposeScreenKt.GamesScreen((ConfigProvider) ComposableSwitch.this.arg0, (Modifier.Companion) ComposableSwitch.this.arg1, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any switchCase outside 0 to 5, negative values included, falls through to PlainText,
            // so an unexpected case draws plain text rather than failing.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlainTextBlock.PlainText((UiText.Plain) ComposableSwitch.this.arg0, (Modifier) ComposableSwitch.this.arg1, composer7, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
