/*
 * Captures the arguments of one of two composable calls and replays that call when invoked with a
 * composer and a flags value. The constructor used picks the call: kind 0 is the service agreement
 * dialog and kind 1 is the top actions content. The shared fields hold different types for each
 * kind. invoke ignores the incoming flags, sends a fixed changed mask and returns Unit.
 */
package agreement.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import showcase.favorites.TopActionsComponent;

import kotlin.Unit;

import partners.agreement.PartnersAgreementContract;

import app.services4.Service2;

import topactions.TopActionsContent;

public final class AgreementContent implements kotlin.jvm.functions.Function2 {
    public final Object content;
    /**
     * Holds the contract for kind 0 and the one-argument callback for kind 1; invoke casts it back
     * by kind.
     */
    public final Object state;
    public final kotlin.jvm.functions.Function0 onAccept;
    public final int kind;
    /**
     * For kind 0 this is always Modifier.Companion, which invoke casts back to that narrower type.
     */
    public final androidx.compose.ui.Modifier modifier;

    public AgreementContent(Service2 service, PartnersAgreementContract contract, androidx.compose.ui.Modifier.Companion companion, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 0;
        this.content = service;
        this.state = contract;
        this.modifier = companion;
        this.onAccept = function0;
    }

    public AgreementContent(TopActionsComponent.TopActionsState topActionsState, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 1;
        this.content = topActionsState;
        this.onAccept = function0;
        this.state = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer1;
        int i;
        switch (this.kind) {
            case 0: {
                composer1 = (Composer) composer;
                ((Integer) obj).intValue();
                // 0 | 1 is 1, so only the lowest bit is set before updateChangedFlags turns it
                // into the mask for the nested call.
                i = RecomposeScopeImplKt.updateChangedFlags(0 | 1);
                ServiceAgreementDialogContentKt.AgreementDialogContent((Service2)this.content, (PartnersAgreementContract)this.state, (androidx.compose.ui.Modifier.Companion)this.modifier, this.onAccept, composer1, i);
                return Unit.INSTANCE;
            }
            default: {
                composer1 = (Composer) composer;
                ((Integer) obj).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(0 | 1);
                TopActionsContent.content((TopActionsComponent.TopActionsState)this.content, this.onAccept, (kotlin.jvm.functions.Function1)this.state, this.modifier, composer1, i);
                return Unit.INSTANCE;
            }
        }
    }
}
