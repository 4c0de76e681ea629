package app.platform2;

import app.util5.SpacerComponent;

public interface AutofillHints {
    AutofillHintsFactory hints = AutofillHintsFactory.INSTANCE;

    final class AutofillHintsFactory {
        public static final AutofillHintsFactory INSTANCE = new AutofillHintsFactory();
        public static final AutofillHintSet passwordHint;

        // Only the password hint is kept; the other hints are created and discarded.
        static {
            SpacerComponent.wrapText("username");
            passwordHint = SpacerComponent.wrapText("password");
            SpacerComponent.wrapText("emailAddress");
            SpacerComponent.wrapText("newUsername");
            SpacerComponent.wrapText("newPassword");
            SpacerComponent.wrapText("postalAddress");
            SpacerComponent.wrapText("postalCode");
            SpacerComponent.wrapText("creditCardNumber");
            SpacerComponent.wrapText("creditCardSecurityCode");
            SpacerComponent.wrapText("creditCardExpirationDate");
            SpacerComponent.wrapText("creditCardExpirationMonth");
            SpacerComponent.wrapText("creditCardExpirationYear");
            SpacerComponent.wrapText("creditCardExpirationDay");
            SpacerComponent.wrapText("addressCountry");
            SpacerComponent.wrapText("addressRegion");
            SpacerComponent.wrapText("addressLocality");
            SpacerComponent.wrapText("streetAddress");
            SpacerComponent.wrapText("extendedAddress");
            SpacerComponent.wrapText("extendedPostalCode");
            SpacerComponent.wrapText("personName");
            SpacerComponent.wrapText("personGivenName");
            SpacerComponent.wrapText("personFamilyName");
            SpacerComponent.wrapText("personMiddleName");
            SpacerComponent.wrapText("personMiddleInitial");
            SpacerComponent.wrapText("personNamePrefix");
            SpacerComponent.wrapText("personNameSuffix");
            SpacerComponent.wrapText("phoneNumber");
            SpacerComponent.wrapText("phoneNumberDevice");
            SpacerComponent.wrapText("phoneCountryCode");
            SpacerComponent.wrapText("phoneNational");
            SpacerComponent.wrapText("gender");
            SpacerComponent.wrapText("birthDateFull");
            SpacerComponent.wrapText("birthDateDay");
            SpacerComponent.wrapText("birthDateMonth");
            SpacerComponent.wrapText("birthDateYear");
            SpacerComponent.wrapText("smsOTPCode");
        }
    }
}
