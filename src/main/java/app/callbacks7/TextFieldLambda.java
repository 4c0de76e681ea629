/*
 * Defers one of two composable calls whose arguments share five untyped or loosely typed fields.
 * Each constructor fixes kind and fills the fields in its own layout, and invoke casts them back
 * and calls either the contact-number field (kind 0) or the TV subscriptions list (any other
 * kind).
 */
package app.callbacks7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.buynumber.delivery.DeliveryComponent.DeliveryState.LocalizationText;
import kotlin.jvm.functions.Function2;

import app.fmc.constructor2.HomeTvComponentKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

// kind selects which composable invoke() calls
public final class TextFieldLambda implements Function2 {
    public final int kind;
    public final String title;
    /**
     * Object-typed so it can hold a LocalizationText for kind 0 or a List of strings for kind 1;
     * invoke relies on kind to cast it back.
     */
    public final Object options;
    public final String hint;
    /**
     * Holds a Modifier.Companion for kind 0 but a second List of strings for kind 1, despite its
     * name.
     */
    public final Object modifier;
    public final Function2 onValueChange;

    // kind=0: ContactNumberComponent.contactNumberField
    public TextFieldLambda(final String title, final LocalizationText options, final String hint,
                           final Function2 onValueChange, final Modifier.Companion modifier, final int i) {
        this.kind = 0;
        this.title = title;
        this.options = options;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    // kind=1: HomeTvComponentKt.TvSubscriptions
    public TextFieldLambda(final List<String> list, final String hint, final String s2,
                           final List<String> modifier, final Function2 onValueChange, final int i) {
        this.kind = 1;
        this.options = list;
        // This constructor's hint argument goes into title and s2 into hint. TvSubscriptions
        // therefore receives, in order: list, hint, s2, the second list, onValueChange.
        this.title = hint;
        this.hint = s2;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
    }

    /**
     * The suppression covers the List<String> casts in the kind 1 branch. Generic element types
     * are erased, so those casts check only that the value is a List.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        switch (kind) {
            case 0: {
                // Both branches build changed from the constant 1 through updateChangedFlags,
                // leaving changedParam unread.
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ContactNumberComponent.contactNumberField(this.title, (LocalizationText) this.options,
                        this.hint, this.onValueChange, (Modifier.Companion) this.modifier, composer, $changed);
                break;
            }
            default: {
                final int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeTvComponentKt.TvSubscriptions((List<String>) this.options, this.title,
                        this.hint, (List<String>) this.modifier, this.onValueChange, composer, $changed2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
