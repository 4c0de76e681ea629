/*
 * Orders contacts by one of two rules chosen by kind: 0 sorts by name, and any other value sorts
 * by the boolean user flag.
 */
package app.reflect2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact;

public final class ContactComparator implements Comparator {

    public final int kind;

    public ContactComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                // Compare by name
                return ComparisonsKt.compareValues(((MessengerBeelineContact) a).getName(), ((MessengerBeelineContact) b).getName());
            // Any kind other than 0 lands here. For a flagged a and an unflagged b,
            // compareValues(false, true) is negative, so a sorts first.
            default:
                // Arguments swapped so that contacts using the service come first
                return ComparisonsKt.compareValues(((MessengerBeelineContact) b).isBeelineUser(),
                        ((MessengerBeelineContact) a).isBeelineUser());
        }
    }
}
