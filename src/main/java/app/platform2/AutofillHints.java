/*
 * Defines autofill hint sets through a singleton factory reached via the interface constant hints.
 * The factory's static block runs once, when the factory class is first initialized, and builds a
 * one-element set for each hint string. Of these, passwordHint holds the set containing
 * "password".
 */
package app.platform2;

import kotlin.collections.SetsKt;

public interface AutofillHints {
    /**
     * As an interface field this is implicitly public, static and final, so each implementation of
     * AutofillHints sees the same factory instance.
     */
    AutofillHintsFactory hints = AutofillHintsFactory.INSTANCE;

    /**
     * A class nested in an interface is implicitly public and static, so it is referenced as
     * AutofillHints.AutofillHintsFactory.
     */
    final class AutofillHintsFactory {
        /**
         * Reading INSTANCE triggers class initialization, which also runs the static block below.
         */
        public static final AutofillHintsFactory INSTANCE = new AutofillHintsFactory();
        /**
         * Assigned once in the static block; it holds a read-only single-element set from Kotlin
         * setOf, so its only member is "password".
         */
        public static final AutofillHintSet passwordHint;

        // Only the password hint is kept; the other hints are created and discarded.
        static {
            new AutofillHintSet(SetsKt.setOf("username"));
            passwordHint = new AutofillHintSet(SetsKt.setOf("password"));
            new AutofillHintSet(SetsKt.setOf("emailAddress"));
            new AutofillHintSet(SetsKt.setOf("newUsername"));
            new AutofillHintSet(SetsKt.setOf("newPassword"));
            new AutofillHintSet(SetsKt.setOf("postalAddress"));
            new AutofillHintSet(SetsKt.setOf("postalCode"));
            new AutofillHintSet(SetsKt.setOf("creditCardNumber"));
            new AutofillHintSet(SetsKt.setOf("creditCardSecurityCode"));
            new AutofillHintSet(SetsKt.setOf("creditCardExpirationDate"));
            new AutofillHintSet(SetsKt.setOf("creditCardExpirationMonth"));
            new AutofillHintSet(SetsKt.setOf("creditCardExpirationYear"));
            new AutofillHintSet(SetsKt.setOf("creditCardExpirationDay"));
            new AutofillHintSet(SetsKt.setOf("addressCountry"));
            new AutofillHintSet(SetsKt.setOf("addressRegion"));
            new AutofillHintSet(SetsKt.setOf("addressLocality"));
            new AutofillHintSet(SetsKt.setOf("streetAddress"));
            new AutofillHintSet(SetsKt.setOf("extendedAddress"));
            new AutofillHintSet(SetsKt.setOf("extendedPostalCode"));
            new AutofillHintSet(SetsKt.setOf("personName"));
            new AutofillHintSet(SetsKt.setOf("personGivenName"));
            new AutofillHintSet(SetsKt.setOf("personFamilyName"));
            new AutofillHintSet(SetsKt.setOf("personMiddleName"));
            new AutofillHintSet(SetsKt.setOf("personMiddleInitial"));
            new AutofillHintSet(SetsKt.setOf("personNamePrefix"));
            new AutofillHintSet(SetsKt.setOf("personNameSuffix"));
            new AutofillHintSet(SetsKt.setOf("phoneNumber"));
            new AutofillHintSet(SetsKt.setOf("phoneNumberDevice"));
            new AutofillHintSet(SetsKt.setOf("phoneCountryCode"));
            new AutofillHintSet(SetsKt.setOf("phoneNational"));
            new AutofillHintSet(SetsKt.setOf("gender"));
            new AutofillHintSet(SetsKt.setOf("birthDateFull"));
            new AutofillHintSet(SetsKt.setOf("birthDateDay"));
            new AutofillHintSet(SetsKt.setOf("birthDateMonth"));
            new AutofillHintSet(SetsKt.setOf("birthDateYear"));
            new AutofillHintSet(SetsKt.setOf("smsOTPCode"));
        }
    }
}
