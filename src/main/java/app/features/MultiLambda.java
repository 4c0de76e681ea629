/*
 * Restarts one of four composables from stored arguments: an error component, dialog text content,
 * a CVV row, or a change bottom sheet. Each constructor sets kind and fills the five shared
 * fields, whose roles differ by kind, and invoke casts each field back to the type that its kind
 * expects. Every branch ignores the incoming changed value and passes flags from
 * updateChangedFlags instead.
 */
package app.features;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import simply.card.JalleVioContract;

import app.cardinfo.JalleVioInfoKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fullscreen.dialog.ConnectionWithSuperPowerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import weldetec.visit.WeldeTecVisitDateTimeContentKt;

// Shared recompose lambda for several composables; kind selects which one is called.
public final class MultiLambda implements Function2 {
    public final String label;
    public final Object value;
    public final Object modifier;
    public final Object subtitle;
    public final Object onClick;
    /**
     * The first two constructors fix this at 0 and 1; the third takes its last argument, where 2
     * picks the CVV row and any other value the bottom sheet.
     */
    public final int kind;

    /**
     * Arguments for the error component, kind 0: the modifier, the three strings and the close
     * callback.
     */
    public MultiLambda(int i, Modifier.Companion errorColor, String text, String errorText, String title, kotlin.jvm.functions.Function0 onClick) {
        this.kind = 0;
        this.label = text;
        this.value = errorText;
        this.modifier = errorColor;
        this.subtitle = title;
        this.onClick = onClick;
    }

    /**
     * Arguments for the dialog text content, kind 1; the painter goes into subtitle and the
     * modifier into onClick, matching the casts in invoke.
     */
    public MultiLambda(androidx.compose.ui.graphics.painter.Painter color, String text, String errorMessage, kotlin.jvm.functions.Function1 onValueChange, Modifier value, int i) {
        this.kind = 1;
        this.subtitle = color;
        this.label = text;
        this.value = errorMessage;
        this.modifier = onValueChange;
        this.onClick = value;
    }

    /**
     * Arguments for kind 2 and above: the third argument goes into subtitle and the callback into
     * onClick.
     */
    public MultiLambda(String text, Object errorMessage, Object onValueChange, kotlin.jvm.functions.Function0 subtitle, Modifier when, int value, int i) {
        this.label = text;
        this.kind = i;
        this.value = errorMessage;
        this.subtitle = onValueChange;
        this.onClick = subtitle;
        this.modifier = when;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Passes 1, the bit Compose uses to force the restarted call to recompose, instead
                // of the caller's flags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                String errorMsg = (String) value;
                String primaryActionText = (String) subtitle;
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) onClick;
                String serviceNumber = label;
                // The changed flags and the composer come before the modifier and the strings in
                // this call.
                ErrorComponentKt.ErrorComponent(changed, composer, (Modifier.Companion) modifier, serviceNumber, errorMsg, primaryActionText, onClose);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // A fixed flag value for this call, not derived from the caller's value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(27649);
                String amount = label;
                String errorMsg = (String) value;
                kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) this.modifier;
                Modifier modifier = (Modifier) onClick;
                ConnectionWithSuperPowerKt.DialogTextContent((androidx.compose.ui.graphics.painter.Painter) subtitle, amount, errorMsg, onValueChange, modifier, $composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                String cvv = label;
                JalleVioContract.CvvState cvvState = (JalleVioContract.CvvState) value;
                kotlin.jvm.functions.Function0 errorMessage = (kotlin.jvm.functions.Function0) onClick;
                Modifier.Companion modifier = (Modifier.Companion) this.modifier;
                // subtitle must hold a kotlin.jvm.functions.Function1 here, or this cast fails at runtime.
                JalleVioInfoKt.showCvvRow(cvv, cvvState, (kotlin.jvm.functions.Function1) subtitle, errorMessage, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                String routeNumber = (String) value;
                String cancelText = (String) subtitle;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) onClick;
                Modifier modifier = (Modifier) this.modifier;
                WeldeTecVisitDateTimeContentKt.ChangeBottomSheet(label, routeNumber, cancelText, onDismiss, modifier, composer, changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
