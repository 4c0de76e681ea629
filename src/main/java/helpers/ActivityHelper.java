package helpers;

import app.contacts.LocalBeelineContact;

/**
 * Static helpers the contact screens call: the name shown for a phone-book contact and sent with
 * the number chosen from the list.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * The contact's name and surname joined by a space; an empty part leaves no stray space.
     */
    public static String getFullName(LocalBeelineContact contact) {
        return (contact.getName() + " " + contact.getSurname()).trim();
    }
}
