/*
 * Turns a stored target and argument into a no-argument callback whose effect depends on kind. For
 * kind 0 it reads a contact's phone number and full name and submits both to a catalog contract.
 * For any other kind it hands a special offer to a one-argument function. invoke always returns
 * Unit.
 */
package app.ui.screen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.contacts.LocalBeelineContact;

import helpers.ActivityHelper;

import app.contract.NumberCatalogContract;

import app.dashboard.SpecialOffer2;

public final class ContactsCallback implements Function0 {
    // Selects which callback invoke runs.
    public final int kind;
    /**
     * For kind 0 this must be a NumberCatalogContract; for any other kind it must be a Function1.
     * A wrong pairing fails with ClassCastException inside invoke.
     */
    public final Object target;
    /**
     * For kind 0 this must be the contact whose number is submitted; for any other kind it must be
     * a SpecialOfferV1.
     */
    public final Object argument;

    public ContactsCallback(Object contract, int kind, Object payload) {
        this.kind = kind;
        this.target = contract;
        this.argument = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LocalBeelineContact contact = (LocalBeelineContact) this.argument;
                String phoneNumber = contact.getPhoneNumber();
                ((NumberCatalogContract) this.target).submit(phoneNumber, ActivityHelper.getFullName(contact));
                return Unit.INSTANCE;
            // Every kind other than 0 falls through to this branch, not just 1.
            default:
                ((Function1) this.target).invoke((SpecialOffer2.SpecialOfferV1) this.argument);
                return Unit.INSTANCE;
        }
    }
}
