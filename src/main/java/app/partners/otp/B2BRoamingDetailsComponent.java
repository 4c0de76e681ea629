/*
 * Holds one Translator, set once at construction.
 */
package app.partners.otp;

import localization.Translator;

public final class B2BRoamingDetailsComponent {
    public final Translator translator;

    public B2BRoamingDetailsComponent(final Translator translator) {
        this.translator = translator;
    }
}
