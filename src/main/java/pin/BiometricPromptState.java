/*
 * An immutable value that holds the three plain texts of a biometric prompt, with equality, hash
 * and string forms based on all three texts.
 */
package pin;

import my.beeline.hub.core.common.UiText;

public final class BiometricPromptState {
    public final UiText.Plain title;
    public final UiText.Plain message;
    public final UiText.Plain negativeButtonText;

    public BiometricPromptState(UiText.Plain plain, UiText.Plain plain2, UiText.Plain plain3) {
        this.title = plain;
        this.message = plain2;
        this.negativeButtonText = plain3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiometricPromptState)) {
            return false;
        }
        BiometricPromptState biometricPromptState = (BiometricPromptState) obj;
        // Each field is compared with its own equals, so a null field on this side throws a
        // NullPointerException instead of returning false.
        return this.title.equals(biometricPromptState.title) && this.message.equals(biometricPromptState.message) && this.negativeButtonText.equals(biometricPromptState.negativeButtonText);
    }

    @Override
    public final int hashCode() {
        // Combines the three plain strings with multiplier 31 as (title*31 + message)*31 +
        // negativeButtonText, and int overflow wraps around silently.
        return this.negativeButtonText.getPlain().hashCode() + (this.title.getPlain().hashCode() * 31 + this.message.getPlain().hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "BiometricPromptState(title=" + this.title + ", message=" + this.message + ", negativeButtonText=" + this.negativeButtonText + ")";
    }
}
