/*
 * Stores six texts, an enabled flag and a modifier so that
 * TransactionDetailsKt.TransactionAndTrafficInfo can be called again with the Composer given to
 * invoke. invoke passes the fields in declared order, then the composer, then a changed-flags word
 * derived from a constant rather than a stored value. It returns Unit.
 */
package app.transaction.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableCallE implements Function2 {
    public final String title;
    public final String subtitle;
    public final String buttonText;
    public final String description;
    public final String closeText;
    public final String footer;
    public final boolean enabled;
    public final Modifier modifier;


    public ComposableCallE(String TransactionTitleText,
                           String TransactionSubtitleText,
                           String TransactionButtonText,
                           String TransactionDescriptionText,
                           String TransactionCloseText,
                           String TransactionFooterText,
                           boolean isEnabled,
                           Modifier modifier,
                           int i)
    {
        this.title = TransactionTitleText;
        this.subtitle = TransactionSubtitleText;
        this.buttonText = TransactionButtonText;
        this.description = TransactionDescriptionText;
        this.closeText = TransactionCloseText;
        this.footer = TransactionFooterText;
        this.enabled = isEnabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // This is a fixed flags word. It is odd, so the low forced bit is set, and
        // updateChangedFlags processes it before the call.
        int x = 12582913;

        // title through footer are all Strings, so only the constructor's argument order keeps
        // each text in its matching slot; a swap still compiles but passes the wrong text.
        TransactionDetailsKt.TransactionAndTrafficInfo(
                this.title,
                this.subtitle,
                this.buttonText,
                this.description,
                this.closeText,
                this.footer,
                this.enabled,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(x)
        );
        return Unit.INSTANCE;
    }
}
