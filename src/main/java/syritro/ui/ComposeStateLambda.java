/*
 * Two-argument function that takes a Composer and a change mask and draws one of four composables
 * chosen by variant. It forwards action, data and extra in the order each composable declares.
 * Every branch uses a fixed mask passed through updateChangedFlags. The changed argument of both
 * constructors is not stored.
 */
package syritro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import my.beeline.android.syritro.features.block.model.SyriTroBlockType;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.services2.ServicesComposeScreenKt;
import app.services4.ServiceGroup;
import app.shop.model.WeldeTecBlockModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import roaming.ui.B2BRoamingScreenContent;

import tariff.component.WeldeTecComponentKt;

public final class ComposeStateLambda implements Function2 {
    public final Object data;
    public final int variant;
    public final Object action;
    public final Object extra;

    /**
     * Fixes variant 1 for ServicesComposeScreen, with the Modifier.Companion stored in extra.
     */
    public ComposeStateLambda(ServiceGroup serviceGroup, Function0 onClick, Modifier.Companion modifierCompanion, int changed) {
        this.variant = 1;
        this.data = serviceGroup;
        this.action = onClick;
        this.extra = modifierCompanion;
    }

    /**
     * The caller picks the variant directly. 0, 2 and any other value lead to the block status,
     * roaming notification and WeldeTec branches.
     */
    public ComposeStateLambda(Object action, Object data, Object extra, int changed, int variant) {
        this.variant = variant;
        this.action = action;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Translator translator;
        Modifier modifier;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SyriTroBlockType accountEvent = (SyriTroBlockType) this.data;
                translator = (Translator) this.extra;
                // action comes first here, ahead of the block type and translator.
                SyriTroBlockStatusKt.BlockStatus((Function0) this.action, accountEvent, translator, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ServicesComposeScreenKt.ServicesComposeScreen((ServiceGroup) this.data, (Function0) this.action, (Modifier.Companion) this.extra, composer, updateChangedFlags2);
                break;
            case 2:
                // This branch uses the fixed mask 385 instead of 1.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(385);
                String text = (String) this.data;
                modifier = (Modifier) this.extra;
                // RoamingNotification takes the mask first and the two strings last. action is
                // cast to String here, not to a function.
                B2BRoamingScreenContent.RoamingNotification(updateChangedFlags3, composer, modifier, (String) this.action, text);
                break;
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The default branch, reached by variant 3 or any other value, draws the WeldeTec
                // block.
                WeldeTecComponentKt.weldeTecBlock((Function0) this.action, (WeldeTecBlockModel) this.data, (Modifier) this.extra, composer, updateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
