package app.reflect2;

import java.util.Comparator;

import typeinfo.NamedItem;

import ordering.ClipModifiers;

import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact;

/**
 * kind selects the ordering. Objects of the wrong type throw ClassCastException.
 */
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
                return ClipModifiers.compareValues(((NamedItem) a).getName(), ((NamedItem) b).getName());
            // Any kind other than 0 orders by the user flag.
            default:
                // Arguments swapped so that contacts using the service come first
                return ClipModifiers.compareValues(((MessengerBeelineContact) b).isBeelineUser(),
                        ((MessengerBeelineContact) a).isBeelineUser());
        }
    }
}
