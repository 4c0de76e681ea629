/*
 * A single Compose lambda class that draws one of four screens, selected by kind. The four untyped
 * fields carry that screen's arguments. The field names do not fix the types: each kind stores
 * different types in them, and invoke casts them in the order its composable needs.
 */
package app.ui.usages;

import androidx.compose.runtime.RecomposeScopeImplKt;

import syritro.recommendations.SyriTroRecommendationsScreenKt;
import syritro.recommendations.RecommendationsActions;

import my.beeline.hub.features.ls_router.ui.ObteTecViewModel;

import obtetec.screens.StartVerificationScreenKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import localization.Translator;

import navhost.Navigator;

import app.ui.avatar.AvatarColor;
import app.ui.avatar.AvatarKt;
import app.ui.avatar.AvatarSize;
import app.ui.avatar.TextValue2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final int kind;
    public final Object modifier;
    public final Object state;
    public final Object callback;
    public final Object content;

    /**
     * Generic constructor; the caller must give a kind whose case below matches the types stored
     * in the four fields.
     */
    public ScreenContentLambda(Object content, Object callback, Object state, Object modifier, int colorVariantIndex, int kind) {
        this.kind = kind;
        this.content = content;
        this.callback = callback;
        this.state = state;
        this.modifier = modifier;
    }

    /**
     * A fixed kind of 2 matches the casts in case 2: a callback, an ObteTecViewModel, a Navigator
     * and a Modifier.Companion.
     */
    public ScreenContentLambda(Function0 callback, ObteTecViewModel content, Navigator state, Modifier.Companion modifier, int colorVariantIndex) {
        this.kind = 2;
        this.callback = callback;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changedInt) {
        // In each case, unboxing the incoming value only checks that it is an Integer. The
        // composable then gets fixed flags through updateChangedFlags (1 for kinds 0 to 2, 385 for
        // the default).
        switch (kind) {
            case 0:
                Composer composer1 = (Composer) composer;
                ((Integer) changedInt).intValue();
                // Kind 0 renders the same dialog content as NoPaymentDialogContent, with state and
                // callback as its two handlers and an explicit modifier.
                Function0 function02 = (Function0) this.state;
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.modifier;
                ContentKt.content((NoPaymentDialog.Localization) this.content, (Function0) this.callback, function02, modifierCompanion, composer1, RecomposeScopeImplKt.updateChangedFlags(1));

                break;
            case 1:
                Composer composer2 = (Composer) composer;
                ((Integer) changedInt).intValue();
                // Kind 1 shuffles the fields: state holds the actions, modifier the Function1,
                // content the MutableState and callback the Translator.
                RecommendationsActions recommendationsActions = (RecommendationsActions) this.state;
                Function1 function1 = (Function1) this.modifier;
                SyriTroRecommendationsScreenKt.recommendationsItems(RecomposeScopeImplKt.updateChangedFlags(1), recommendationsActions, composer2, (MutableState) this.content, (Translator) this.callback, function1);

                break;
            case 2:
                Composer composer3 = (Composer) composer;
                ((Integer) changedInt).intValue();
                Navigator navigator = (Navigator) this.state;
                Modifier.Companion modifier2 = (Modifier.Companion) this.modifier;
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                StartVerificationScreenKt.StartVerificationRoute((Function0) this.callback, (ObteTecViewModel) this.content, navigator, modifier2, composer3, t);

                break;
            default:
                Composer composer4 = (Composer) composer;
                ((Integer) changedInt).intValue();
                t = RecomposeScopeImplKt.updateChangedFlags(385);
                // The default kind draws an avatar: content holds the TextValue2, callback the
                // AvatarColor, state the Modifier and modifier the AvatarSize.
                Modifier modifier3 = (Modifier) this.state;
                AvatarSize avatarSize = (AvatarSize) this.modifier;
                AvatarKt.Avatar((TextValue2) this.content, (AvatarColor) this.callback, modifier3, avatarSize, composer4, t);

                break;
        }
        // Every kind returns Unit, since the composables only draw and return nothing.
        return Unit.INSTANCE;
    }
}
