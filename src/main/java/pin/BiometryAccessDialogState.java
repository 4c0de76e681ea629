/*
 * An immutable value that holds the four resource texts of a biometry access dialog: the title,
 * the message, and the positive and negative button labels. It is compared and hashed by all four.
 */
package pin;

import my.beeline.hub.core.common.UiText;

public final class BiometryAccessDialogState {
    public final UiText.Res title;
    public final UiText.Res message;
    public final UiText.Res positiveButtonText;
    public final UiText.Res negativeButtonText;

    public BiometryAccessDialogState(UiText.Res res, UiText.Res res2, UiText.Res res3, UiText.Res res4) {
        this.title = res;
        this.message = res2;
        this.positiveButtonText = res3;
        this.negativeButtonText = res4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiometryAccessDialogState)) {
            return false;
        }
        BiometryAccessDialogState biometryAccessDialogState = (BiometryAccessDialogState) obj;
        // Compares field by field in declaration order and stops at the first mismatch; a null
        // field on this side throws.
        return this.title.equals(biometryAccessDialogState.title) && this.message.equals(biometryAccessDialogState.message) && this.positiveButtonText.equals(biometryAccessDialogState.positiveButtonText) && this.negativeButtonText.equals(biometryAccessDialogState.negativeButtonText);
    }

    @Override
    public final int hashCode() {
        // Folds the resource ids with multiplier 31. For ids 1, 2, 3 and 4 this gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return this.negativeButtonText.getRes() + (((((this.title.getRes() * 31) + this.message.getRes()) * 31) + this.positiveButtonText.getRes()) * 31);
    }

    @Override
    public final String toString() {
        return "BiometryAccessDialogState(title=" + this.title + ", message=" + this.message + ", positiveButtonText=" + this.positiveButtonText + ", negativeButtonText=" + this.negativeButtonText + ")";
    }
}
