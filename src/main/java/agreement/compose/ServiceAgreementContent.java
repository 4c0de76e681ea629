/*
 * Captures the arguments of one of three composable calls and replays that call when invoked with
 * a composer, returning Unit. Kind 0 shows the agreement error content for a contract state, and
 * kind 1 an info block from a title, a text and a click handler. Any other kind shows visit info
 * from three strings. Each constructor fills the shared first, second and onClick fields with
 * different types, so the casts in invoke only succeed for the constructor that made the instance.
 */
package agreement.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.torralin.ui.WeldeTecOrderDetailsContentKt;

import otp.OtpInfoKt;

import partners.agreement.PartnersAgreementContract;

public final class ServiceAgreementContent implements kotlin.jvm.functions.Function2 {
    /**
     * Despite its name, this holds a String in kind 2 and a Function0 in kinds 0 and 1.
     */
    public final Object onClick;
    public final Object first;
    public final Object second;
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Kind 2: titleA is stored in onClick and becomes the second string of the visit info call.
     */
    public ServiceAgreementContent(String title, String titleA, String title2, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 2;
        this.first = title;
        this.onClick = titleA;
        this.second = title2;
        this.modifier = modifier;

    }


    /**
     * The leading int is ignored; invoke always passes the mask RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ServiceAgreementContent( int i, androidx.compose.ui.Modifier.Companion companion, String title, String text, kotlin.jvm.functions.Function0 function) {
        this.kind = 1;
        this.first = title;
        this.second = text;
        this.modifier = companion;
        this.onClick = function;
    }

    public ServiceAgreementContent(PartnersAgreementContract.State2 state, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function1, int i) {
        this.kind = 0;
        this.first = state;
        this.onClick = function0;
        this.modifier = modifier;
        this.second = function1;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer1;
        int i;
        switch (this.kind) {
            case 0: {
                composer1 = (Composer) composer;
               ((Integer)obj).intValue();
                // The flags argument is only unboxed; the nested call always gets
                // updateChangedFlags(1).
                i =  RecomposeScopeImplKt.updateChangedFlags(1);
               ServiceAgreementErrorContentKt.ServiceAgreementErrorContent((PartnersAgreementContract.State2)this.first, (kotlin.jvm.functions.Function0)this.onClick, this.modifier, (kotlin.jvm.functions.Function0)this.second, composer1, i);
               return Unit.INSTANCE;
            }
            case 1: {
                composer1 = (Composer) composer;
                ((Integer)obj).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                // infoBlock takes the mask and the composer first, then the modifier and the
                // strings, unlike the other two calls.
                OtpInfoKt.infoBlock(i, composer1, (androidx.compose.ui.Modifier.Companion)this.modifier, (String)this.first, (String)this.second, (kotlin.jvm.functions.Function0)this.onClick);
                return Unit.INSTANCE;
            }
            default: {
                composer1 = (Composer) composer;
                ((Integer)obj).intValue();
                // 1 | 3072 is 3073, so kind 2 sends fixed bits beyond the lowest one.
                i = RecomposeScopeImplKt.updateChangedFlags(1 | 3072);
                 WeldeTecOrderDetailsContentKt.VisitInfoConditionFinal((String)this.first, (String)this.onClick, (String)this.second, this.modifier, composer1, i);

                return Unit.INSTANCE;
            }
        }

    }
}
